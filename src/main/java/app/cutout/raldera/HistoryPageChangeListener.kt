/*
 * Tracks the pager's current page in activity.imageData, which becomes null when the position lies
 * outside the adapter's items.
 */
package app.cutout.raldera

import androidx.viewpager2.widget.ViewPager2
import com.melvovan.drararix.module.cutout.ui.swap_face.AIImageHistoryPreviewActivity

class HistoryPageChangeListener(private val activity: AIImageHistoryPreviewActivity) :
    ViewPager2.OnPageChangeCallback() {
    override fun onPageSelected(position: Int) {
        super.onPageSelected(position)
        activity.imageData = activity.previewAdapter.value
            .items.getOrNull(position)
    }
}
