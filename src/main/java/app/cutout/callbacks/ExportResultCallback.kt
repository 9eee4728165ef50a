package app.cutout.callbacks

import app.cutout.model.BatchImageItem
import com.melvovan.drararix.module.cutout.ui.cutout.LorroVexActivity
import imageutil.ToastUtils

/**
 * Posts the update of a batch item to the UI and shows the "invalid image"
 * toast when [result] is true.
 */
class ExportResultCallback(
    private val activity: LorroVexActivity,
    private val item: BatchImageItem,
) : Function1<Boolean, Unit> {
    override fun invoke(result: Boolean) {
        // Update the item on the UI thread
        activity.binding.root.post(BatchItemUpdater(activity, item, result))
        // A true result means the image is invalid
        if (result) {
            // The posted item update runs later on the UI thread, so this toast can appear before
            // the item changes.
            ToastUtils.showToastWithBackground(activity.applicationContext, activity.getString(com.melvovan.drararix.lib.base.R.string.key_image_invalid))
        }
    }
}
