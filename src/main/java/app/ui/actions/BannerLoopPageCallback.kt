package app.ui.actions

import androidx.viewpager2.widget.ViewPager2
import com.melvovan.drararix.module.vip.databinding.VipNewActivityBinding
import com.melvovan.drararix.module.vip.ui.NewVipActivity
import app.vip.ui.BannerAdapter

/**
 * A [ViewPager2.OnPageChangeCallback] that implements the endless loop for the
 * banner carousel.
 *
 * When the user has reached the first (id = 0) or the last (id = Int.MAX-1) item of the
 * banner list, it snaps the [androidx.viewpager2.widget.ViewPager2] back to a
 * "replica" page one step inside the list, producing the illusion of an infinite ring-like scroll
 */
class BannerLoopPageCallback(
    val activity: NewVipActivity,
    val bannerHelper: BannerAdapter
) : ViewPager2.OnPageChangeCallback() {
    override fun onPageScrollStateChanged(state: Int) {
        // The jump happens only at rest, so it never cuts into a swipe or settle animation.
        if (state != ViewPager2.SCROLL_STATE_IDLE) return

        val binding = activity.binding as VipNewActivityBinding
        // A fake drag moves the pager programmatically, and jumping during one would disturb it.
        if (binding.bannerViewPager.isFakeDragging) return

        val currentItem = binding.bannerViewPager.currentItem
        when (currentItem) {
            // The edges jump without animation: 2147483646 goes to 1, and 0 goes to 2147483645.
            // The user never reaches an end.
            Int.MAX_VALUE - 1 ->
                // Selected last page, jump to the second page.
                binding.bannerViewPager.setCurrentItem(1, false)

            0 ->
                // Selected first page, jump back to the second last page.
                binding.bannerViewPager.setCurrentItem(Int.MAX_VALUE - 2, false)
        }
    }
}
