/*
 * Turns each upstream id into helper.getCutoutResult(id, 1) and emits it, calling onProgress with
 * helper.randomProgress(4) before that call starts.
 */
package com.pelnemex.baselib.common.helper

import kotlinx.coroutines.flow.FlowCollector
import unnamed.CutoutResponse

class StartCutoutMap3Collector<T>(
    private val collector: FlowCollector<CutoutResponse>,
    private val onProgress: (progress: Int) -> Unit,
    private val helper: CutoutHelper,
) : FlowCollector<T?> {
    override suspend fun emit(value: T?) {
        // Throws if the value is null or not a String.
        val id = value as String
        onProgress(helper.randomProgress(4))
        collector.emit(helper.getCutoutResult(id, 1))
    }
}
