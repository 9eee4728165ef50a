/*
 * Keeps the fragment's selectedTabIndex equal to the page that ViewPager2 last selected.
 */
package home

import androidx.viewpager2.widget.ViewPager2

class PageSelectListener(private val fragment: ProductStudioFragment) : ViewPager2.OnPageChangeCallback() {
    override fun onPageSelected(position: Int) {
        fragment.selectedTabIndex = position
    }
}
