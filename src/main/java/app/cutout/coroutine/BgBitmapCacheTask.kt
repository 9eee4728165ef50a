package app.cutout.coroutine

import android.graphics.Bitmap
import app.bitmap.BitmapCacheHelper

/**
 * Caches a background bitmap through [BitmapCacheHelper].
 */
class BgBitmapCacheTask(private val bitmap: Bitmap) {
    /**
     * Runs in the caller's coroutine context and returns the result of cacheBitmap.
     */
    suspend fun run() =
        BitmapCacheHelper.cacheBitmap(BitmapCacheHelper.getInstance(), bitmap)
}
