/*
 * Cold Flow of String that does nothing until collected; collect then collects the source and
 * hands each upstream value to a StartCutoutMap1Collector built from the downstream collector,
 * onProgress, helper and uri.
 */
package com.pelnemex.baselib.common.helper

import android.net.Uri
import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.FlowCollector

class StartCutoutMap1<T>(
    private val source: Flow<T?>,
    private val onProgress: (progress: Int) -> Unit,
    private val helper: CutoutHelper,
    private val uri: Uri,
) : Flow<String> {
    override suspend fun collect(collector: FlowCollector<String>) {
        source.collect(
            StartCutoutMap1Collector<Any>(
                collector,
                onProgress,
                helper,
                uri
            )
        )
    }
}
