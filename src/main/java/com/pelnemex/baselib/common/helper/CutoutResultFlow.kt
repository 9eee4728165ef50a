/*
 * Resolves each task ID from the upstream flow into a CutoutResponse through
 * helper.getCutoutResult. It emits results one at a time, in order.
 */
package com.pelnemex.baselib.common.helper

import androidx.annotation.Keep
import com.pelnemex.baselib.data.CutoutResponse
import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.FlowCollector

@Keep
class CutoutResultFlow(
    private val source: Flow<String>,
    private val helper: CutoutHelper
) : Flow<CutoutResponse> {
    override suspend fun collect(collector: FlowCollector<CutoutResponse>) {
        source.collect { taskId ->
            val cutoutResult = helper.getCutoutResult(taskId, 1)
            collector.emit(cutoutResult)
        }
    }
}
