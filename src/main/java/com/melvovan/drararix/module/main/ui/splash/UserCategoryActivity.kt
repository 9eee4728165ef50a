/*
 * Onboarding screen where the user picks a category from a grid. The skip control and the category
 * choice go to listener objects that are given this activity. trackAndEnterMain sends a
 * "click_user_type" event with the given type, opens MainActivity and finishes. The navigateBack
 * override takes that same path with type "Skip".
 */
package com.melvovan.drararix.module.main.ui.splash

import android.content.res.Resources
import android.os.Bundle
import com.melvovan.drararix.lib.common.ui.BaseActivity
import com.melvovan.drararix.module.main.databinding.ActivityUserCategoryBinding
import com.melvovan.drararix.module.main.ui.main.MainActivity
import analytics.AnalyticsParams
import decoration.GridSpacingItemDecoration
import app.providers.ActivityNavigator
import home.ClickDispatchListener
import app.bootstrap.CategorySelectListener
import app.analytics.EventTracker
import onboarding.CategoryAdapter

class UserCategoryActivity : BaseActivity<ActivityUserCategoryBinding>(ActivityUserCategoryBinding::inflate) {

    override fun initView(savedInstanceState: Bundle?) {
        binding.skipTv.setOnClickListener(ClickDispatchListener(this, 1))
        binding.categoryRecycler.setNestedScrollingEnabled(false)

        // Converts 12 dp to pixels with rounding using the system density. For example, at density
        // 2.75 it gives 33 + 0.5 = 33.5, which truncates to 33.
        val spacingPixel = (Resources.getSystem().displayMetrics.density * 12 + 0.5F).toInt()
        binding.categoryRecycler.addItemDecoration(GridSpacingItemDecoration(spacingPixel, 4))
        binding.categoryRecycler.adapter = CategoryAdapter(this, CategorySelectListener(this, 1))
    }

    override fun navigateBack() {
        trackAndEnterMain("Skip")
    }

    fun trackAndEnterMain(type: String) {
        // The type is appended as the "_type_" parameter to the built event params.
        EventTracker.sendParams(
            AnalyticsParams.build(EventTracker, "click_user_type", "1").plus("_type_" to type)
        )
        ActivityNavigator.navigate(this@UserCategoryActivity, MainActivity::class.java, null)
        finish()
    }
}
