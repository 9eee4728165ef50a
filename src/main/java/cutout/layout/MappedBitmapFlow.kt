/*
 * Wraps the retouch load flow so that each emitted bitmap goes through BitmapFilterProcessor when
 * the layout's applyFilter is set, or is forwarded unchanged otherwise. The flow is cold: the
 * upstream runs only when collect is called.
 */
package cutout.layout

import android.graphics.Bitmap
import app.effect.ContextEffect
import app.filter.BitmapFilterProcessor
import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.FlowCollector

class MappedBitmapFlow(
    private val upstream: RetouchLoadFlow,
    private val layout: ImageRetouchLayout
) : Flow<Bitmap> {

    class Collector(
        private val downstream: FlowCollector<Bitmap>,
        private val layout: ImageRetouchLayout
    ) : FlowCollector<Bitmap> {

        override suspend fun emit(value: Bitmap) {
            val processed = if (!layout.applyFilter) {
                value
            } else {
                // A new processor is built for every bitmap, with an effect bound to the layout's
                // activity.
                BitmapFilterProcessor().process(value, ContextEffect(layout.activity))
            }

            // Bitmaps the filter could not produce are dropped.
            if (processed != null) {
                downstream.emit(processed)
            }
        }
    }

    override suspend fun collect(collector: FlowCollector<Bitmap>) {
        upstream.collect(Collector(collector, layout))
    }
}
