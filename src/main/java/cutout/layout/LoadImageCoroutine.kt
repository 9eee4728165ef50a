/*
 * Loads the image at imagePath from the bitmap cache and emits it at most once, first filtering it
 * with a ContextEffect when useCustomFilter is set. A null load or a null filter result emits
 * nothing, so the flow completes empty.
 */
package cutout.layout

import android.graphics.Bitmap
import app.cutout.cache.BitmapCacheHelper
import app.cutout.filter.BitmapFilterProcessor
import app.effect.ContextEffect
import kotlinx.coroutines.flow.FlowCollector

internal suspend fun FlowCollector<Bitmap>.loadImage(
    imagePath: String,
    macAddress: CutoutImageFilterLayout
) {
    val bitmap: Bitmap? = BitmapCacheHelper.requireProvider().loadBitmap(imagePath)
    if (bitmap != null) {
        val resultBitmap = if (macAddress.useCustomFilter) {
            BitmapFilterProcessor().applyFilter(bitmap, ContextEffect(macAddress.activity))
        } else bitmap
        resultBitmap?.let { emit(it) }
    }
}
