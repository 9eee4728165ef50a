package app.cutout.callbacks

import android.graphics.Bitmap
import app.bitmap.BitmapCacheHelper
import app.bitmap2.CacheInfo
import app.cutout.layout.CutoutImageRetouchLayout

/** The remove-object task's picture, cached and shown in the retouch panel as its next step. */
class RetouchImageResult(private val layout: CutoutImageRetouchLayout) : (Bitmap) -> Unit {

    override fun invoke(bitmap: Bitmap) {
        val path = BitmapCacheHelper.cacheBitmap(BitmapCacheHelper.getInstance(), bitmap, false)
        layout.updateFixedImage(CacheInfo(bitmap, path), false)
    }
}
