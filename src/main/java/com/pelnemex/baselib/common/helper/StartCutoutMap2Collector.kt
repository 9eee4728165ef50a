/*
 * Emits one helper.createCutoutTask(url, path) result per upstream value, always with the same
 * stored path, calling onProgress first.
 */
package com.pelnemex.baselib.common.helper

import kotlinx.coroutines.flow.FlowCollector

class StartCutoutMap2Collector<T>(
    private val collector: FlowCollector<String>,
    private val onProgress: (progress: Int) -> Unit,
    private val helper: CutoutHelper,
    private val path: String,
) : FlowCollector<T?> {
    override suspend fun emit(value: T?) {
        // A null value or any non-String makes this cast throw, which ends the collection.
        val url = value as String
        onProgress(helper.randomProgress(3))
        collector.emit(helper.createCutoutTask(url, path))
    }
}
