/*
 * Calls onFinished whenever the flow fails; the collector and throwable are passed but not used.
 */
package app.cutout.coroutine

import kotlinx.coroutines.flow.FlowCollector

class LorroVexErrorContinuation(
    private val onFinished: () -> Unit
) {

    operator fun invoke(flowCollector: FlowCollector<*>, throwable: Throwable) {
        onFinished()
    }
}
