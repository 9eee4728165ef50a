/*
 * A start callback for the retouch flow that does nothing and accepts a collector of any element
 * type.
 */
package app.cutout.enhance4

import cutout.ui.DimensionSupplier
import kotlinx.coroutines.flow.FlowCollector

class PhotoRetouchCompletion(private val host: DimensionSupplier?) : suspend (FlowCollector<*>) -> Unit {
    override suspend fun invoke(flowCollector: FlowCollector<*>) {
        // Nothing happens on start.
    }
}
