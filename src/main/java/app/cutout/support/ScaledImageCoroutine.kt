/*
 * Returns null when decoding fails or the fitted size comes out as zero. The rest of the work is
 * integer sizing: fit the image to the view's width, and fit it to the height when it would be too
 * tall. The decoded bitmap is recycled after scaling, and targetBitmap is left as it is.
 */
package app.cutout.support

import android.graphics.Bitmap
import android.graphics.Rect
import android.net.Uri
import com.melvovan.drararix.module.cutout.view.ZipperView
import imageutil.BitmapUtils

// Decodes the image at [uri] and scales it and [targetBitmap] to fit the view, centred.
class ScaledImageCoroutine(
    val targetBitmap: Bitmap,
    val uri: Uri,
    val zipperView: ZipperView
) {
    operator fun invoke(): ZipperImageInfo? {
        val bitmap = BitmapUtils.decodeBitmap(uri, 0, 6)
            ?: return null

        val DEFAULT_STATE = targetBitmap

        val width = DEFAULT_STATE.width

        val height = DEFAULT_STATE.height

        var newWidth = zipperView.width

        // Integer maths throughout. In a 1080×1400 view, a 2000×3000 image first gets height 1620,
        // which is too tall. So height becomes 1400 and width 2000·1400/3000 = 933, giving the
        // rect (73, 0, 1006, 1400).
        var top = newWidth * height / width

        if (top > zipperView.height) {
            top = zipperView.height

            newWidth = width * top / height
        }

        val rect = Rect((zipperView.width - newWidth) / 2, (zipperView.height - top) / 2, (zipperView.width + newWidth) / 2, (zipperView.height + top) / 2)

        // Zero happens when the view has not been measured yet, and in that case no bitmaps are
        // created.
        return if (newWidth == 0 || top == 0) {
            null
        } else {

            val scale = Bitmap.createScaledBitmap(bitmap, newWidth, top, true)

            val scale2 = Bitmap.createScaledBitmap(DEFAULT_STATE, newWidth, top, true)

            // createScaledBitmap can return the same instance when the size already matches, so
            // the source is recycled only when a new bitmap was made.
            if (scale !== bitmap) bitmap.recycle()
            ZipperImageInfo(scale, scale2, rect)
        }
    }
}
