/*
 * Extension that wraps a throwable in FlowResult.Error and emits it.
 */
package app.coroutine.flow

import kotlinx.coroutines.flow.FlowCollector

/**
 * @desc: 将异常转换为失败
 */
suspend fun FlowCollector<FlowResult<Nothing>>.emitError(throwable: Throwable) {
    emit(FlowResult.Error(throwable))
}
