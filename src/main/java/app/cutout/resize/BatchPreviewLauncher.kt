/*
 * Opens the batch preview screen for one image. When invoked with a uuid, an image uri, a cut size
 * and a crop mode, it puts all four into the intent as extras and starts the screen through the
 * activity's activityLauncher, so the preview's result comes back through that launcher.
 */
package app.cutout.resize

import android.content.Intent
import android.net.Uri
import app.cutout.support.CropMode
import com.melvovan.drararix.lib.common.R
import com.melvovan.drararix.module.cutout.data.CutSize
import com.melvovan.drararix.module.cutout.ui.resize.BatchModifyPreviewActivity
import com.melvovan.drararix.module.cutout.ui.resize.BatchModifySizeActivity

class BatchPreviewLauncher(private val activity: BatchModifySizeActivity) :
    (String, Uri, CutSize, CropMode) -> Unit {
    override fun invoke(uuid: String, uri: Uri, cutSize: CutSize, cropMode: CropMode) {
        activity.activityLauncher.launch(
            Intent(activity, BatchModifyPreviewActivity::class.java).apply {
                putExtra("imageUri", uri)
                putExtra("cutSize", cutSize)
                putExtra("cropMode", cropMode)
                putExtra("uuid", uuid)
            })
        // Slides the new screen in from the right; it runs after the launch so that it applies to
        // this transition.
        activity.overridePendingTransition(R.anim.page_slide_in_right, R.anim.page_slide_out_left)
    }
}
