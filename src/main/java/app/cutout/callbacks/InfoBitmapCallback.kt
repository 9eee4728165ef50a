/*
 * Swaps a processed bitmap into the transform view's layer once the request reports success.
 */
package app.cutout.callbacks

import app.batch.BitmapRequest
import com.melvovan.drararix.module.cutout.ui.cutout.CutoutActivity

internal class InfoBitmapCallback(private val activity: CutoutActivity) : (Any?, Any?) -> Any? {
    override fun invoke(
        info: Any?,
        success: Any?,
    ): Any? {
        val req = info as BitmapRequest
        val success = success as Boolean
        if (success) {
            // Nothing changes on failure, or when a successful request carries no bitmap.
            req.bitmap?.let {
                activity.binding.transformView.replaceLayerBitmap(it)
            }
        }
        return Unit
    }
}
