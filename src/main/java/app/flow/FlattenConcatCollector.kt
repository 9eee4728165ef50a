/*
 * Forwards each inner flow it receives, together with the wrapped downstream collector, to
 * FlowUtils.collectInto.
 */
package app.flow

import app.core.FlowUtils

class FlattenConcatCollector<T>(
    private val collector: FlowCollector<T>
) : FlowCollector<Flow<T>> {

    override suspend fun emit(value: Flow<T>) {
        FlowUtils.collectInto(value, collector)
    }
}
