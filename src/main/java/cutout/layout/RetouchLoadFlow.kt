package cutout.layout

import android.graphics.Bitmap
import app.filter.BitmapFilterProcessor
import app.filter.FilterConfig
import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.FlowCollector
import kotlinx.coroutines.flow.mapNotNull

/**
 * Wraps a bitmap flow and runs each emitted bitmap through the retouch layout's filter, unless
 * that filter is at its default value. Nothing runs until the flow is collected.
 */
class RetouchLoadFlow(
    private val source: Flow<Bitmap>,
    private val filterLayout: CutoutImageRetouchLayout,
) : Flow<Bitmap> {
    override suspend fun collect(collector: FlowCollector<Bitmap>) {
        source.mapNotNull { bitmap ->
            if (!filterLayout.filterInfo.isDefaultValue()) {
                BitmapFilterProcessor().process(
                    bitmap,
                    FilterConfig(filterLayout.activity, filterLayout.filterInfo)
                )
            } else bitmap
        }.collect(collector)
    }
}
