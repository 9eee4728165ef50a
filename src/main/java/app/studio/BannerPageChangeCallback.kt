/*
 * Ties the home banner's auto-scroll and indicator to the pager. Dragging sets the fragment's
 * isDialogShown flag and stops auto-scroll, and returning to idle clears the flag and restarts it.
 * Each scroll or selection maps the pager position onto the banner item count before moving
 * bannerIndicator. Every callback returns early once the binding is no longer active.
 */
package app.studio

import androidx.viewpager2.widget.ViewPager2
import com.melvovan.drararix.module.main.databinding.FragmentNewHomeBinding

/**
 * Banner ViewPager 的页面变换回调。
 * 负责跟踪滑动状态来暂停/恢复自动轮播，以及同步指示器位置。
 */
class BannerPageChangeCallback(
    val fragment: NewHomeFragment
) : ViewPager2.OnPageChangeCallback() {
    override fun onPageScrollStateChanged(state: Int) {
        with(fragment) {
            if (!isBindingActive) return
            when (state) {
                ViewPager2.SCROLL_STATE_IDLE -> {
                    isDialogShown = false
                    startBannerAutoScroll()
                }

                ViewPager2.SCROLL_STATE_DRAGGING -> {
                    isDialogShown = true
                    stopBannerAutoScroll()
                }
            }
        }
    }

    override fun onPageScrolled(
        position: Int,
        positionOffset: Float,
        positionOffsetPixels: Int
    ) {
        with(fragment) {
            if (!isBindingActive) return
            // Pager positions can exceed the item count, and the remainder folds them back:
            // position 7 with 3 items gives index 2.
            val realPosition = position % bannerAdapter.items.size
            (binding as FragmentNewHomeBinding).bannerIndicator
                .updateIndicator(positionOffset, realPosition)
        }
    }

    override fun onPageSelected(position: Int) {
        with(fragment) {
            if (!isBindingActive) return
            val realPosition = position % bannerAdapter.items.size
            (binding as FragmentNewHomeBinding).bannerIndicator
                .updateIndicator(0f, realPosition)
        }
    }
}
