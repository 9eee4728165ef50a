package app.cutout.callbacks

import com.melvovan.drararix.lib.base.R
import com.melvovan.drararix.module.cutout.ui.cutout.LorroVexActivity
import imageutil.ToastUtils

/**
 * Callback that posts the update for an image and shows a toast when the image is invalid.
 */
class ImageInvalidCallback(private val activity: LorroVexActivity) : (String, Boolean) -> Unit {
    override fun invoke(id: String, invalid: Boolean) {
        // The update is posted through the root view so it runs on the UI thread. The toast uses
        // the application context and appears only for invalid images.
        activity.binding.root.post(ConfirmClickListener(activity, id, invalid))
        if (invalid) {
            ToastUtils.showToastWithBackground(activity.applicationContext, activity.getString(R.string.key_image_invalid))
        }
    }
}
