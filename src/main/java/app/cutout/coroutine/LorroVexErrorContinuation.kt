package app.cutout.coroutine

import app.ui.actions.DeferredClickAction
import kotlinx.coroutines.flow.FlowCollector

class LorroVexErrorContinuation(
    private val onFinished: DeferredClickAction
) {

    /**
     * Any error only signals completion; both arguments go unread.
     */
    operator fun invoke(flowCollector: FlowCollector<*>, throwable: Throwable) {
        onFinished()
    }
}
