/*
 * Fits both images into a ZipperView off the main thread, then gives the view the scaled bitmaps,
 * centres the zipper and rebuilds the image matrix before redrawing.
 */
package app.cutout.support

import android.graphics.Bitmap
import android.net.Uri
import com.melvovan.drararix.module.cutout.view.ZipperView
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.withContext

class CalculateImageParamsSuspend(
    val bitmap: Bitmap,
    val uri: Uri,
    val view: ZipperView
) {

    suspend fun calculateImageParams() {
        val matrix = view.imageMatrix
        val contentRect = view.contentRect

        // Scaling runs on the IO dispatcher, and the view updates below resume on the caller's
        // dispatcher.
        val info = withContext(Dispatchers.IO) {
            ImageInfoLoader(bitmap, uri, view).load()
        }

        // A null result clears both bitmaps and leaves contentRect as it was.
        view.leftBitmap = info?.sourceBitmap
        view.rightBitmap = info?.destBitmap
        info?.rect?.let { contentRect.set(it) }

        view.zipperX = contentRect.centerX().toFloat()
        // Translate to the rect's corner first, then zoom around its centre.
        matrix.setTranslate(contentRect.left.toFloat(), contentRect.top.toFloat())
        matrix.postScale(view.zoomScale, view.zoomScale, contentRect.centerX(), contentRect.centerY())

        view.invalidate()
    }
}
