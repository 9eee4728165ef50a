package app.cutout.layer

import android.graphics.Bitmap
import com.melvovan.drararix.module.cutout.view.cutout.LorroVexView

/**
 * Installs a background bitmap on a LorroVexView, cropped to cover the view and centred.
 */
class SetBitmapRunnable(private val view: LorroVexView, private val bitmap: Bitmap?) : Runnable {
    override fun run() {
        // A null bitmap leaves the previous background bitmap and matrix untouched.
        if (bitmap != null) {
            view.backgroundBitmap = bitmap
            val matrix = view.backgroundMatrix
            matrix.reset()
            // Center-crop: scale to cover the view, then center the bitmap
            val scale = Math.max(
                view.width * 1.0f / bitmap.width,
                view.height * 1.0f / bitmap.height
            )
            // Example: a 1080x1920 view and a 1000x1000 bitmap give scale = max(1.08, 1.92) =
            // 1.92. Then dx = 540 - 960 = -420 and dy = 0, so the sides are cropped.
            val dx = view.width * 0.5f - bitmap.width * scale * 0.5f
            val dy = view.height * 0.5f - bitmap.height * scale * 0.5f
            // The translate is posted after the scale, so dx and dy are in view pixels.
            matrix.postScale(scale, scale)
            matrix.postTranslate(dx, dy)
        }
    }
}
