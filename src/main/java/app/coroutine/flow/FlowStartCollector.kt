/*
 * Extension that emits the Start marker into a FlowResult collector.
 */
package app.coroutine.flow

import kotlinx.coroutines.flow.FlowCollector

suspend fun FlowCollector<FlowResult<Nothing>>.emitStart() {
    emit(FlowResult.Start)
}
