/*
 * Runs the onboarding pager: a ViewPager2 of guide pages with an indicator, a skip control and a
 * swipe hint. The registered page callback fades those controls as the user scrolls from page 2
 * toward page 3. Once page 3 is reached, it locks swiping and keeps the controls hidden. Skip
 * clicks, and touches on the pager on mainland distribution, go to listener objects that are given
 * this activity. Activity results are forwarded to LoginService.
 */
package com.melvovan.drararix.module.main.ui.splash

import android.annotation.SuppressLint
import android.content.Intent
import android.os.Bundle
import androidx.core.graphics.Insets
import androidx.viewpager2.widget.ViewPager2
import com.pelnemex.common.business.api.AppConfig
import com.melvovan.drararix.lib.common.ui.BaseActivity
import com.melvovan.drararix.module.login.export.provider.LoginService
import com.melvovan.drararix.module.main.databinding.ActivityGuideBinding
import router.ServiceLocator
import app.providers.setVisibleOnMainThread
import onboarding.GuideTouchListener
import onboarding.SkipClickListener
import onboarding.GuideAdapter

class GuideActivity : BaseActivity<ActivityGuideBinding>(ActivityGuideBinding::inflate) {

    companion object {
        /**
         * Opacity runs opposite to alpha. At alpha 0 the controls are fully opaque, at 0.4 they
         * are at 0.6, and at exactly 1 they are transparent and skip is also hidden.
         */
        fun GuideActivity.applyPageAlpha(alpha: Float) {
            binding.skipTv.alpha = 1 - alpha
            binding.indicator.alpha = 1 - alpha
            binding.swipeTipsTv.alpha = 1 - alpha

            binding.skipTv.setVisibleOnMainThread(alpha != 1f)
        }
    }

    var lastOffset = 0F
    var hasDragged = false

    @SuppressLint("ClickableViewAccessibility")
    override fun initView(savedInstanceState: Bundle?) {
        binding.viewPager.adapter = GuideAdapter(this)
        // Keeps two pages on each side of the current one built.
        binding.viewPager.offscreenPageLimit = 2
        binding.indicator.setupViewPager2(binding.viewPager)

        // Unregistered in onDestroy so the callback does not outlive the activity.
        binding.viewPager.registerOnPageChangeCallback(pageChangeListener)

        binding.skipTv.setOnClickListener(SkipClickListener(this, 0))

        if (AppConfig.distribution().isMainland) {
            // ViewPager2's first child is its internal RecyclerView, so the listener sees touches
            // on the pages themselves.
            binding.viewPager.getChildAt(0).setOnTouchListener(GuideTouchListener(this))
        }
    }

    private val pageChangeListener = object : ViewPager2.OnPageChangeCallback() {
        override fun onPageScrolled(position: Int, positionOffset: Float, positionOffsetPixels: Int) {
            super.onPageScrolled(position, positionOffset, positionOffsetPixels)
            // position is the page on the left and positionOffset runs from 0 to 1 toward the next
            // page. For example, halfway from page 2 to page 3 gives 0.5, so the controls are at
            // half opacity.
            when (position) {
                2 -> applyPageAlpha(positionOffset)

                3 -> {
                    // After reaching page 3, swiping is disabled, and nothing in this class
                    // enables it again.
                    binding.viewPager.isUserInputEnabled = false
                    applyPageAlpha(1F)
                }

                else -> applyPageAlpha(0F)
            }
        }
    }

    override fun onActivityResult(requestCode: Int, resultCode: Int, data: Intent?) {
        super.onActivityResult(requestCode, resultCode, data)
        ServiceLocator.get(LoginService::class.java)?.onActivityResult(requestCode, resultCode, data)
    }

    override fun onDestroy() {
        super.onDestroy()
        binding.viewPager.unregisterOnPageChangeCallback(pageChangeListener)
    }

    /**
     * Only the bottom inset becomes padding. The other three sides keep their current padding.
     */
    override fun onWindowInsetsApplied(insets: Insets) {
        binding.root.setPadding(
            binding.root.paddingLeft,
            binding.root.paddingTop,
            binding.root.paddingRight,
            insets.bottom
        )
    }
}
