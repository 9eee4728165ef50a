/*
 * Lets the user pick a category from a two-column grid; a pick, a title tap or the back button all
 * report one event and move on to the main screen.
 */
package com.melvovan.drararix.ui.splash

import android.content.res.Resources
import android.os.Bundle
import com.pelnemex.baselib.base.ui.BaseActivity
import com.pelnemex.baselib.common.log.LogHelper
import com.pelnemex.baselib.common.log.LogUploadManager
import com.melvovan.drararix.common.GridSpacingItemDecoration
import com.melvovan.drararix.databinding.ActivityUserCategoryBinding
import com.melvovan.drararix.ui.main.MainActivity
import com.melvovan.drararix.ui.splash.adapter.UserCategoryAdapter
import unnamed.AppUtils

class UserCategoryActivity : BaseActivity<ActivityUserCategoryBinding>(ActivityUserCategoryBinding::inflate) {

    override fun initView(savedInstanceState: Bundle?) {
        binding.tvTitle.setOnClickListener {
            onCategorySelected("Skip")
        }
        binding.recycler.isNestedScrollingEnabled = false
        // 12dp converted to pixels
        binding.recycler.addItemDecoration(
            GridSpacingItemDecoration(2, (Resources.getSystem().displayMetrics.density * 12 + 0.5f).toInt())
        )
        // Each item click passes the item's type string as the category.
        binding.recycler.adapter = UserCategoryAdapter {
            onCategorySelected(it.type)
        }
    }

    /**
     * super is not called, so back counts as Skip instead of just closing.
     */
    override fun onBackPressed() {
        onCategorySelected("Skip")
    }

    /**
     * Reports a flag of "1" plus the chosen type, e.g. "Skip", then finishes so back from the main
     * screen does not return here.
     */
    fun onCategorySelected(category: String) {
        LogHelper.getInstance().let {
            mapOf(
                "click_user_type" to "1", // 是否选择用户类型
                "_type_" to category
            )
        }.let(LogUploadManager.getInstance()::reportEvents)
        AppUtils.startActivity(this, MainActivity::class.java)
        finish()
    }

    companion object {
        const val REQUEST_CODE = 0
    }
}
