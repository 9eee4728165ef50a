/*
 * Fetches a bitmap from BitmapCacheHelper by key and emits it as a BitmapCache. When
 * NativeLib.hasAlpha reports true, the bitmap is first drawn over white into a new ARGB_8888
 * bitmap of the same size. That copy is cached under a new key and emitted instead.
 */
package app.cutout.tortetro

import android.graphics.Bitmap
import android.graphics.Canvas
import android.graphics.Color
import app.bitmap.BitmapCacheHelper
import app.cutout4.BitmapCache
import com.melvovan.drararix.libnative.NativeLib
import kotlinx.coroutines.flow.FlowCollector

suspend fun FlowCollector<BitmapCache>.loadSourceBitmapFromCache(cacheKey: String) {
    // A missing cache entry throws here, so the flow fails instead of emitting anything.
    val bitmap =
        BitmapCacheHelper.loadBitmap(BitmapCacheHelper.getInstance(), cacheKey)
            ?: throw IllegalStateException("Get cached bitmap failed")
    if (NativeLib.hasAlpha(bitmap)) {
        val newBitmap =
            bitmap.width.let {
                bitmap.height.let { height ->
                    Bitmap.createBitmap(
                        it,
                        height,
                        Bitmap.Config.ARGB_8888
                    )
                }
            }
        val canvas = Canvas(newBitmap)
        // White goes down first so that transparent source pixels end up white once the source is
        // drawn at the origin.
        canvas.drawColor(Color.WHITE)
        canvas.drawBitmap(bitmap, 0f, 0f, null)
        val cacheBitmap =
            BitmapCacheHelper.cacheBitmap(
                BitmapCacheHelper.getInstance(),
                newBitmap,
                false
            )
                ?: throw IllegalStateException("Cache bitmap failed")
        // Carries the key returned by cacheBitmap, not the original cacheKey, so later lookups
        // find the flattened copy.
        emit(BitmapCache(newBitmap, cacheBitmap, null))
    } else {
        emit(BitmapCache(bitmap, cacheKey, null))
    }
}
