package app.cutout.layout

import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.FlowCollector

/**
 * Flow that hands each value of [flow] to [action] before passing it on downstream,
 * so `launchIn(scope)` on it runs the action for every value in that scope.
 * [kind] names the variant its callers build (1: run the action, then emit).
 */
class CollectFlowLauncher<T>(
    private val flow: Flow<T>,
    private val action: suspend (T) -> Unit,
    private val kind: Int
) : Flow<T> {

    override suspend fun collect(collector: FlowCollector<T>) {
        flow.collect { value ->
            action(value)
            collector.emit(value)
        }
    }
}
