/*
 * When a pager page is selected, scrolls the picture list to it, marks it selected in the adapter,
 * then refreshes the current item.
 */
package app.repair

import androidx.viewpager2.widget.ViewPager2
import com.melvovan.drararix.module.cutout.ui.repair.NorneRenGeneratingActivity

class GeneratingPageListener(val activity: NorneRenGeneratingActivity) : ViewPager2.OnPageChangeCallback() {

    override fun onPageSelected(position: Int) {
        activity.binding.pictureRecycler.smoothScrollToPosition(position)
        activity.pictureAdapter.setSelectedPosition(position)
        activity.refreshCurrentItem()
    }
}
