/*
 * Emits one helper.compositeImage result per upstream CutoutResponse, using the stored uri and
 * options with that response's url; progress is reported before the call.
 */
package com.pelnemex.baselib.common.helper

import android.net.Uri
import kotlinx.coroutines.flow.FlowCollector
import unnamed.CutoutResponse
import unnamed.MaskedBitmap

class StartCutoutMap4Collector<T>(
    private val collector: FlowCollector<MaskedBitmap>,
    private val onProgress: (progress: Int) -> Unit,
    private val helper: CutoutHelper,
    private val uri: Uri,
    private val options: Any,
) : FlowCollector<T?> {
    override suspend fun emit(value: T?) {
        // Anything other than a non-null CutoutResponse makes this cast throw.
        val cutout = value as CutoutResponse
        onProgress(helper.randomProgress(5))
        collector.emit(helper.compositeImage(uri, cutout.url, options))
    }
}
