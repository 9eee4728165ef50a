/*
 * Keeps the home banner indicator in step with a ViewPager2, and stops auto-scroll while the user
 * drags. Every callback first checks the fragment's binding and does nothing once the binding is
 * inactive. Pager positions are reduced modulo the image count, so positions past the image list
 * wrap back onto it.
 */
package home

import androidx.viewpager2.widget.ViewPager2
import com.melvovan.drararix.module.main.databinding.FragmentNewHomeBinding

internal class BannerPageChangeCallback(private val fragment: HomeFragment) : ViewPager2.OnPageChangeCallback() {
    override fun onPageScrolled(position: Int, positionOffset: Float, positionOffsetPixels: Int) {
        if (!fragment.isBindingActive) {
            return
        }
        val itemCount = fragment.bannerAdapter.bannerImages.size
        // With 5 banner images, position 12 gives index 2.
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
        // A selected page has no partial scroll left, so the offset passed is 0.
        binding.bannerIndicator.updatePosition(0f, index)
    }

    override fun onPageScrollStateChanged(state: Int) {
        if (!fragment.isBindingActive) {
            return
        }
        // Idle resumes auto-scroll. Dragging stops it so it cannot fight the user. Settling changes
        // nothing.
        when (state) {
            ViewPager2.SCROLL_STATE_IDLE -> {
                // hasTorteTroPending is cleared on idle and set on drag, so it is true only
                // between a drag and the next idle state.
                fragment.hasTorteTroPending = false
                fragment.startBannerAutoScroll()
            }
            ViewPager2.SCROLL_STATE_DRAGGING -> {
                fragment.hasTorteTroPending = true
                fragment.stopBannerAutoScroll()
            }
        }
    }
}
