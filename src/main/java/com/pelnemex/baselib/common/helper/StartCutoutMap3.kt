/*
 * Cold Flow of CutoutResponse: collecting it collects the source through a
 * StartCutoutMap3Collector, so each upstream value becomes one helper.getCutoutResult result
 * emitted downstream, preceded by a progress report.
 */
package com.pelnemex.baselib.common.helper

import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.FlowCollector
import unnamed.CutoutResponse

class StartCutoutMap3<T>(
    private val source: Flow<T?>,
    private val onProgress: (progress: Int) -> Unit,
    private val helper: CutoutHelper,
) : Flow<CutoutResponse> {
    override suspend fun collect(collector: FlowCollector<CutoutResponse>) {
        source.collect(
            StartCutoutMap3Collector<Any>(
                collector,
                onProgress,
                helper,
            )
        )
    }
}
