/*
 * Turns each cutout response from the upstream flow into a masked bitmap by compositing the image
 * at the fixed uri with that response's mask URL. Nothing runs until collect is called, and each
 * upstream item produces one emission, in order.
 */
package com.pelnemex.baselib.common.helper

import android.net.Uri
import androidx.annotation.Keep
import com.pelnemex.baselib.data.CutoutResponse
import com.pelnemex.baselib.data.MaskedBitmap
import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.FlowCollector

@Keep
class CompositeImageFlow(
    private val source: Flow<CutoutResponse>,
    private val helper: CutoutHelper,
    private val uri: Uri
) : Flow<MaskedBitmap> {
    override suspend fun collect(collector: FlowCollector<MaskedBitmap>) {
        // MaskRecycler, which recycles both bitmaps it is given, is passed as the third argument
        // to compositeImage.
        source.collect { cutoutResponse ->
            collector.emit(
                helper.compositeImage(
                    uri,
                    cutoutResponse.maskUrl,
                    MaskRecycler
                )
            )
        }
    }
}
