/*
 * Collects each received inner flow fully into downstream before accepting the next one.
 */
package flow

class FlattenConcatCollector<T>(val downstream: FlowCollector<T>) : FlowCollector<Flow<T>> {
  override suspend fun emit(value: Flow<T>) = collectInner(value)

  suspend fun collectInner(flow: Flow<T>) = downstream.emitAll(flow)
}
