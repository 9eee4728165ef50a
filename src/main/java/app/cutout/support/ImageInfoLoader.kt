/*
 * Loads the second image from the uri and scales it and the source bitmap to the largest size that
 * fits the view at the source's aspect ratio. It returns both with the centred rect they fill, or
 * null.
 */
package app.cutout.support

import android.graphics.Bitmap
import android.graphics.Rect
import android.net.Uri
import app.bitmap3.BitmapHelper
import com.melvovan.drararix.module.cutout.view.ZipperView

class ImageInfoLoader(
    val sourceBitmap: Bitmap,
    val uri: Uri,
    val view: ZipperView
) {

    fun load(): ZipperImageInfo? {
        val destBitmap = BitmapHelper.createLimitSizeBitmap(uri) ?: return null

        val width = sourceBitmap.width
        val height = sourceBitmap.height

        // Fit the image into the view, keeping its aspect ratio
        var scaleWidth = view.width
        // This is integer maths: a 1000x500 source in an 800x600 view gives 800x400 at rect
        // (0,100,800,500), while a 500x1000 source overflows the height and becomes 300x600.
        var scaleHeight = scaleWidth * height / width
        if (scaleHeight > view.height) {
            scaleHeight = view.height
            scaleWidth = width * scaleHeight / height
        }

        val rect = Rect(
            (view.width - scaleWidth) / 2,
            (view.height - scaleHeight) / 2,
            (view.width + scaleWidth) / 2,
            (view.height + scaleHeight) / 2
        )

        // createScaledBitmap rejects zero sizes, so a tiny view yields null here.
        if (scaleWidth == 0 || scaleHeight == 0) {
            return null
        }

        // 缩放图片
        val sBitmap = Bitmap.createScaledBitmap(sourceBitmap, scaleWidth, scaleHeight, true)
        val dBitmap = Bitmap.createScaledBitmap(destBitmap, scaleWidth, scaleHeight, true)
        // createScaledBitmap may return its input unchanged, so recycling it in that case would
        // destroy the result.
        if (dBitmap !== destBitmap) {
            destBitmap.recycle()
        }

        return ZipperImageInfo(dBitmap, sBitmap, rect)
    }
}
