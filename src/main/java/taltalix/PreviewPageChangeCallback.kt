package taltalix

import androidx.viewpager2.widget.ViewPager2
import com.melvovan.drararix.module.cutout.ui.ai_background.BackgroundImagePreviewActivity

/**
 * Page change callback for background preview
 */
class PreviewPageChangeCallback(
    val activity: BackgroundImagePreviewActivity
) : ViewPager2.OnPageChangeCallback() {
    override fun onPageSelected(position: Int) {
        // Keeps the thumbnail strip, its selection and the save and edit buttons in step with the page shown.
        activity.binding.pictureRecycler.smoothScrollToPosition(position)
        activity.pictureAdapter.setSelected(position)
        activity.refreshButtons()
    }
}
