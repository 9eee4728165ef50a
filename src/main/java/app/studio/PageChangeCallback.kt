/*
 * Copies each newly selected ViewPager2 position into ProductStudioFragment.selectedPage.
 */
package app.studio

import androidx.viewpager2.widget.ViewPager2

/**
 * 记录当前页面
 */
class PageChangeCallback(
    private val owner: ProductStudioFragment,
) : ViewPager2.OnPageChangeCallback() {
    override fun onPageSelected(position: Int) {
        owner.selectedPage = position
    }
}
