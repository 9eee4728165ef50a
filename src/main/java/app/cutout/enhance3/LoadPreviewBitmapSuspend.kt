/*
 * Takes the enhanced image from memory or, failing that, from the Glide cache by key, and throws
 * if neither has it. Default filter values emit the image as is. Otherwise it is filtered with the
 * stored FilterInfo, falling back to the original when filtering returns null.
 */
package app.cutout.enhance3

import android.graphics.Bitmap
import kotlinx.coroutines.flow.FlowCollector
import app.bitmap2.GlideCacher
import app.filter.AdjustFilter
import app.filter.BitmapFilter

suspend fun LoadPreviewBitmapSuspend(
    layout: EnhanceFilterPanel, collector: FlowCollector<Bitmap>
) {
    val context = layout.activity
    val bitmap = layout.imageState.enhanceImageBitmap ?: GlideCacher.instance().loadBitmapFromCache(
        context,
        layout.imageState.enhanceImageKey
    ) ?: throw IllegalStateException("Load enhance image error.")

    when {
        layout.imageState.filterInfo.isDefaultValue() -> {
            collector.emit(bitmap)
        }

        else -> {
            collector.emit(
                BitmapFilter().filter(
                    bitmap, AdjustFilter(context, layout.imageState.filterInfo)
                ) ?: bitmap
            )
        }
    }
}
