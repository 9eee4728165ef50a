/*
 * Cold Flow of String: collecting it collects the source through a StartCutoutMap2Collector, which
 * turns each upstream value into a helper.createCutoutTask result and emits that downstream after
 * a progress report.
 */
package com.pelnemex.baselib.common.helper

import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.FlowCollector

class StartCutoutMap2<T>(
    private val source: Flow<T?>,
    private val onProgress: (progress: Int) -> Unit,
    private val helper: CutoutHelper,
    private val path: String,
) : Flow<String> {
    override suspend fun collect(collector: FlowCollector<String>) {
        source.collect(
            StartCutoutMap2Collector<Any>(
                collector,
                onProgress,
                helper,
                path,
            )
        )
    }
}
