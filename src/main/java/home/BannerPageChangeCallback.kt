package home

import androidx.viewpager2.widget.ViewPager2
import com.melvovan.drararix.module.main.databinding.FragmentNewHomeBinding

internal class BannerPageChangeCallback(private val fragment: HomeFragment) : ViewPager2.OnPageChangeCallback() {
    override fun onPageScrolled(position: Int, positionOffset: Float, positionOffsetPixels: Int) {
        if (!fragment.isBindingActive) {
            return
        }
        val itemCount = fragment.bannerAdapter.bannerImages.size
        // Maps the unbounded pager position to a banner index, e.g. position 7 with 3 banners
        // gives index 1.
        val index = position % itemCount
        val binding = fragment.binding!! as FragmentNewHomeBinding
        binding.bannerIndicator.updatePosition(positionOffset, index)
    }

    override fun onPageSelected(position: Int) {
        if (!fragment.isBindingActive) {
            return
        }
        val itemCount = fragment.bannerAdapter.bannerImages.size
        val index = position % itemCount
        val binding = fragment.binding!! as FragmentNewHomeBinding
        // A selected page has no partial offset, so the indicator snaps with 0.
        binding.bannerIndicator.updatePosition(0f, index)
    }

    override fun onPageScrollStateChanged(state: Int) {
        if (!fragment.isBindingActive) {
            return
        }
        // 0 is idle and resumes auto-scroll. 1 is dragging and stops it so it cannot fight the
        // user. Settling (2) changes nothing.
        when (state) {
            0 -> {
                fragment.hasTorteTroPending = false
                fragment.startBannerAutoScroll()
            }
            1 -> {
                fragment.hasTorteTroPending = true
                fragment.stopBannerAutoScroll()
            }
        }
    }
}
