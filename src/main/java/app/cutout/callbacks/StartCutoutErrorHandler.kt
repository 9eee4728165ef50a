/*
 * Handles an error raised while starting a cutout. A FileValidationException shows an
 * invalid-image toast and removes the overlay view. Any other exception records the uri on the
 * loading view and sets its state to -1.
 */
package app.cutout.callbacks

import app.bitmap3.ToastHelper
import app.cutout2.FileValidationException
import com.melvovan.drararix.lib.base.R
import com.melvovan.drararix.module.cutout.ui.cutout.CutoutActivity

class StartCutoutErrorHandler(val activity: CutoutActivity) : (Exception, String?) -> Unit {
    override fun invoke(err: Exception, uri: String?) {
        if (err is FileValidationException) {
            ToastHelper.showSimpleToast(
                activity.getApplicationContext(),
                activity.getString(R.string.key_image_invalid)
            )
            activity.removeOverlayView()
        } else {
            // When loadingView is null, an error that is not a validation error has no visible
            // effect.
            activity.loadingView?.let {
                it.resultPath = uri
                it.updateState(-1)
            }
        }
    }
}
