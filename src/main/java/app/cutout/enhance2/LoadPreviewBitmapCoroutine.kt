/*
 * Emits one preview bitmap. The source is the image's in-memory bitmap or, failing that, one
 * loaded from BitmapCache by path, and the coroutine throws if neither exists. Default filter
 * settings emit it unchanged; otherwise a filtered copy is emitted, falling back to the original
 * when filtering returns null.
 */
package app.cutout.enhance2

import android.graphics.Bitmap
import bitmapcache.BitmapCache
import filter.FilterConfig
import kotlinx.coroutines.flow.FlowCollector
import processor.BitmapFilterProcessor

class LoadPreviewBitmapCoroutine(
    val layout: EnhanceFilterLayout
) : suspend (FlowCollector<Bitmap>) -> Unit {
    override suspend fun invoke(p1: FlowCollector<Bitmap>) {
        val context = layout.activity
        val imageInfo = layout.imageInfo
        val bitmap = imageInfo.bitmap
            ?: BitmapCache.instance().loadBitmap(context, imageInfo.imagePath)
            ?: throw IllegalStateException("Load enhance image error.")

        val currentParam = imageInfo.filterInfo
        if (currentParam.isDefaultValue()) {
            p1.emit(bitmap)
            return
        }

        val finalBitmap = BitmapFilterProcessor().applyFilter(
            bitmap,
            FilterConfig(context, currentParam)
        )

        if (finalBitmap != null) {
            p1.emit(finalBitmap)
        } else {
            p1.emit(bitmap)
        }
    }
}
