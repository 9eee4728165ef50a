/*
 * Cold Flow of MaskedBitmap that, when collected, collects the source through a
 * StartCutoutMap5Collector, passing each bitmap downstream unchanged after reporting progress 100.
 */
package com.pelnemex.baselib.common.helper

import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.FlowCollector
import unnamed.MaskedBitmap

class StartCutoutMap5<T>(
    private val source: Flow<T?>,
    private val onProgress: (progress: Int) -> Unit,
) : Flow<MaskedBitmap> {
    override suspend fun collect(collector: FlowCollector<MaskedBitmap>) {
        source.collect(
            StartCutoutMap5Collector<Any>(
                collector,
                onProgress,
            )
        )
    }
}
