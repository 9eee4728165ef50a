/*
 * Works as a flow catch handler: it logs the error message under the given label, removes the
 * activity's loading overlay, then calls handleLoadFailure(); nothing is emitted.
 */
package com.melvovan.drararix.module.cutout.ui.enhance

import android.graphics.Bitmap
import com.pelnemex.common.logger.Logger
import kotlinx.coroutines.flow.FlowCollector

class LoadOriginalImageErrorHandler(
    private val label: String, private val activity: PhotoEnhanceActivity
) : suspend (FlowCollector<Pair<Bitmap, String>>, Throwable) -> Unit {
    override suspend fun invoke(collector: FlowCollector<Pair<Bitmap, String>>, error: Throwable) {
        Logger.e("PhotoEnhanceActivity ${label} error: ${error.message}")
        activity.loadingOverlay?.fadeOutAndRemove()
        // Clearing the field after fading makes any later overlay?.fadeOutAndRemove() a no-op, so
        // the same overlay is not faded twice.
        activity.loadingOverlay = null
        activity.handleLoadFailure()
    }
}
