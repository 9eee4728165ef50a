/*
 * Opens the preview screen for one history item through the activity's previewLauncher. It passes
 * the chosen item, the whole list and the activity's historyFrom value, then applies a
 * slide-in-from-right transition.
 */
package app.cutout.raldera

import android.content.Intent
import com.melvovan.common.cutout.data.ImageHistoryData
import com.melvovan.drararix.lib.common.R
import com.melvovan.drararix.module.cutout.ui.swap_face.AIImageHistoryActivity
import com.melvovan.drararix.module.cutout.ui.swap_face.AIImageHistoryPreviewActivity

class HistoryPreviewLauncher(private val activity: AIImageHistoryActivity) :
    (ImageHistoryData, List<ImageHistoryData>) -> Unit {
    override fun invoke(historyData: ImageHistoryData, imageList: List<ImageHistoryData>) {
        activity.previewLauncher.launch(
            Intent(activity, AIImageHistoryPreviewActivity::class.java).apply {
                putExtra("imageData", historyData)
                // The list is copied into an ArrayList because putParcelableArrayListExtra only
                // accepts that type.
                putParcelableArrayListExtra("key_image_list", ArrayList(imageList))
                putExtra("key_image_history_from", activity.historyFrom)
            }
        )
        // This call comes after launch so that the slide animations apply to the transition just
        // started.
        @Suppress("DEPRECATION")
        activity.overridePendingTransition(R.anim.page_slide_in_right, R.anim.page_slide_out_left)
    }
}
