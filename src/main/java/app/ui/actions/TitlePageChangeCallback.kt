package app.ui.actions

import androidx.viewpager2.widget.ViewPager2
import com.melvovan.drararix.module.vip.ui.NewVipActivity
import app.vip.ui.VipTitleAdapter

/**
 * A [ViewPager2.OnPageChangeCallback] that keeps the horizontal title tabs of
 * [NewVipActivity] in sync with whatever page the user has swiped to in the
 * VIP pricing fragments.
 *
 * When the page index is valid the currently-selected tab indicator is moved to the new position
 */
class TitlePageChangeCallback(
    val activity: NewVipActivity
) : ViewPager2.OnPageChangeCallback() {
    override fun onPageSelected(position: Int) {
        val titleAdapter = activity.titleAdapter.value as VipTitleAdapter
        // Positions outside the title list are ignored, so selectedPosition always stays a valid
        // index.
        if (position !in titleAdapter.titles.indices) return

        // The old index is kept so both the old and the new row redraw. When they are equal, that
        // row is notified twice.
        val previous = titleAdapter.selectedPosition
        titleAdapter.selectedPosition = position
        // Notify the two items whose state has changed: old and new indicator.
        titleAdapter.notifyItemChanged(previous)
        titleAdapter.notifyItemChanged(titleAdapter.selectedPosition)
    }
}
