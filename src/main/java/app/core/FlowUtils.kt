package app.core

import kotlinx.coroutines.flow.Flow

/** The flow calls of the editor's state observers. */
object FlowUtils {

    /** Collects the flow, handing each value to action in turn. */
    suspend fun <T> collect(flow: Flow<T>, action: suspend (T) -> Unit) {
        flow.collect { action(it) }
    }
}
