/*
 * Passes each upstream MaskedBitmap through unchanged, calling onProgress(100) before emitting it,
 * so the 100 report precedes downstream handling.
 */
package com.pelnemex.baselib.common.helper

import kotlinx.coroutines.flow.FlowCollector
import unnamed.MaskedBitmap

class StartCutoutMap5Collector<T>(
    private val collector: FlowCollector<MaskedBitmap>,
    private val onProgress: (progress: Int) -> Unit,
) : FlowCollector<T?> {
    override suspend fun emit(value: T?) {
        val bitmap = value as MaskedBitmap
        onProgress(100)
        collector.emit(bitmap)
    }
}
