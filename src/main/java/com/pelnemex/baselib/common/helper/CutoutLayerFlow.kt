/*
 * Wraps each masked bitmap from the upstream flow in a CutoutLayer. The layer takes its size and
 * position from the bitmap's rect, and uses fixed strings for the other fields.
 */
package com.pelnemex.baselib.common.helper

import androidx.annotation.Keep
import com.pelnemex.baselib.data.CutoutLayer
import com.pelnemex.baselib.data.MaskedBitmap
import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.FlowCollector

@Keep
class CutoutLayerFlow(private val source: Flow<MaskedBitmap>) : Flow<CutoutLayer> {
    override suspend fun collect(collector: FlowCollector<CutoutLayer>) {
        source.collect { res ->
            collector.emit(
                CutoutLayer(
                    "cutout",
                    res.bitmap,
                    "CutoutLayer",
                    res.rect.width(),
                    res.rect.height(),
                    res.rect.left,
                    res.rect.top
                )
            )
        }
    }
}
