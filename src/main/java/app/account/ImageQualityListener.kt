/*
 * Stores a received image quality string on the activity before calling its change hook, so the
 * hook reads the new value.
 */
package app.account

import com.melvovan.drararix.module.cutout.ui.edit.TorteTroActivity

class ImageQualityListener(private val activity: TorteTroActivity) : (String) -> Unit {
    override fun invoke(imageQuality: String) {
        activity.imageQuality = imageQuality
        activity.onImageQualityChanged()
    }
}
