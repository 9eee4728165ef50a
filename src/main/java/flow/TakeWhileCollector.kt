/*
 * Forwards values while predicate holds; the first failing value is dropped and aborts collection
 * by throwing AbortFlowException.
 */
package flow

import flow.internal.AbortFlowException

class TakeWhileCollector(
  val downstream: FlowCollector<Any?>,
  val predicate: suspend (Any?) -> Boolean
) : FlowCollector<Any?> {

  override suspend fun emit(value: Any?) {
    if (predicate(value)) {
      downstream.emit(value)
    } else {
      throw AbortFlowException(this)
    }
  }
}
