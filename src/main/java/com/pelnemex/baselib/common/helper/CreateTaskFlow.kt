/*
 * Maps each object name from the upstream flow to a task ID from helper.createCutoutTask. It emits
 * one ID per name, in the same order.
 */
package com.pelnemex.baselib.common.helper

import androidx.annotation.Keep
import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.FlowCollector

@Keep
class CreateTaskFlow(
    private val source: Flow<String>,
    private val helper: CutoutHelper
) : Flow<String> {
    override suspend fun collect(collector: FlowCollector<String>) {
        source.collect { objectName ->
            val taskId = helper.createCutoutTask(objectName, "")
            collector.emit(taskId)
        }
    }
}
