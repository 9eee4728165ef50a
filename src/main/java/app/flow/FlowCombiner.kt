package app.flow

import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.FlowCollector
import kotlinx.coroutines.flow.onStart

/** The values of [flow], with [action] run first on each collection. */
class FlowCombiner<T>(
    flow: Flow<T>,
    action: suspend (FlowCollector<T>) -> Unit
) : Flow<T> by flow.onStart({ action(this) })
