package app.cutout.enhance2

import android.graphics.Bitmap
import com.melvovan.drararix.module.cutout.ui.enhance.PhotoEnhanceActivity

/**
 * Lambda that starts an image enhancement for the received bitmap.
 * invoke(Bitmap: Object): Unit
 * Sets isProcessing = false, then calls viewModel.startImageEnhance(this, bitmap, null, enhanceMode)
 */
class PhotoEnhanceBitmapCallback(private val activity: PhotoEnhanceActivity) : Function1<Any, Any?> {
    override fun invoke(it: Any): Any? {
        // Any argument other than a Bitmap throws ClassCastException.
        val bitmap = it as Bitmap

        // Reset the processing flag before starting the new enhancement
        activity.isProcessing = false

        // enhanceMode is read when this callback fires, not when it is created.
        activity.viewModel.startImageEnhance(
            activity,
            bitmap,
            null,
            activity.enhanceMode
        )
        return Unit
    }
}
