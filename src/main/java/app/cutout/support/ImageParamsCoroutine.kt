/*
 * Does the decoding and scaling on the IO dispatcher through ScaledImageCoroutine, then stores the
 * bitmaps and rebuilds the view's image matrix. The code after withContext runs on the caller's
 * dispatcher and touches the view, so the call has to come from the main thread.
 */
package app.cutout.support

import android.graphics.Bitmap
import android.net.Uri
import com.melvovan.drararix.module.cutout.view.ZipperView
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.withContext

// Scales the images off the main thread, then lays them out in the view.
class ImageParamsCoroutine(
    val targetBitmap: Bitmap,
    val uri: Uri,
    val zipperView: ZipperView
) {
    suspend fun invoke() {
        val matrix = zipperView.imageMatrix
        val bounds = zipperView.bounds

        // Null when decoding fails or the view has no size yet. Both bitmaps are then cleared, the
        // bounds keep their old values, and the matrix is still rebuilt from them.
        val info = withContext(Dispatchers.IO) { ScaledImageCoroutine(targetBitmap, uri, zipperView).invoke() }

        zipperView.originalBitmap = info?.sourceBitmap

        zipperView.resultBitmap = info?.destBitmap

        if (info != null) {
            bounds.set(info.rect)
        }

        // The zipper divider starts at the horizontal centre of the image.
        zipperView.zipperX = bounds.centerX()

        // The matrix translates first and then scales about the centre. With bounds (40, 100, 680,
        // 1060) and a scale of 1.2, the image moves to (40, 100) and then grows about (360, 580).
        matrix.setTranslate(bounds.left, bounds.top)

        val scale = zipperView.scale
        matrix.postScale(scale, scale, bounds.centerX(), bounds.centerY())

        zipperView.invalidate()
    }
}
