/*
 * Emits the transform of each upstream value downstream, awaiting transform before each emit.
 */
package flow

class FlatMapConcatCollector<T>(
  val downstream: FlowCollector<T>,
  val transform: suspend (Any?) -> T
) : FlowCollector<Any?> {

  override suspend fun emit(value: Any?) {
    return downstream.emit(transform(value))
  }
}
