/*
 * Extension that emits the Complete marker into a FlowResult collector.
 */
package app.coroutine.flow

import kotlinx.coroutines.flow.FlowCollector

suspend fun FlowCollector<FlowResult<Nothing>>.emitComplete() {
    emit(FlowResult.Complete)
}
