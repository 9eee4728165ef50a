/*
 * Wraps a downstream collector. Each bitmap passes through AdjustFilter when the layout's
 * filterInfo is not default, and is forwarded otherwise.
 */
package app.cutout.layout

import android.graphics.Bitmap
import app.filter.AdjustFilter
import app.filter.BitmapFilter
import kotlinx.coroutines.flow.FlowCollector

class RetouchFilterCollector(
    private val collector: FlowCollector<Bitmap>,
    private val layout: CutoutImageRetouchLayout,
) : FlowCollector<Bitmap> {

    override suspend fun emit(value: Bitmap) {
        val info = layout.filterInfo
        val filtered = if (!info.isDefaultValue) {
            BitmapFilter().apply(value, AdjustFilter(layout.activity, info))
        } else {
            value
        }
        // A null filter result is dropped, so nothing reaches the downstream collector.
        filtered?.let { collector.emit(it) }
    }
}
