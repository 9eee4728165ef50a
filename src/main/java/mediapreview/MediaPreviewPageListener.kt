/*
 * Shows a one-based page counter over the item count; position 0 of 5 items displays 1/5.
 */
package mediapreview

import androidx.viewpager2.widget.ViewPager2
import com.melvovan.drararix.module.photo.ui.MediaPreviewActivity

class MediaPreviewPageListener(
    private val activity: MediaPreviewActivity
) : ViewPager2.OnPageChangeCallback() {
    override fun onPageSelected(position: Int) {
        activity.binding.numberTv.text =
            "${position + 1}/${activity.adapter.items.size}"
    }
}
