/*
 * Cold Flow of MaskedBitmap: collecting it collects the source through a StartCutoutMap4Collector,
 * which passes the fixed uri and options, together with each upstream CutoutResponse's url, to
 * helper.compositeImage and emits what it returns.
 */
package com.pelnemex.baselib.common.helper

import android.net.Uri
import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.FlowCollector
import unnamed.MaskedBitmap

class StartCutoutMap4<T>(
    private val source: Flow<T?>,
    private val onProgress: (progress: Int) -> Unit,
    private val helper: CutoutHelper,
    private val uri: Uri,
    private val options: Any,
) : Flow<MaskedBitmap> {
    override suspend fun collect(collector: FlowCollector<MaskedBitmap>) {
        source.collect(
            StartCutoutMap4Collector<Any>(
                collector,
                onProgress,
                helper,
                uri,
                options,
            )
        )
    }
}
