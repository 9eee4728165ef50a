/*
 * Shows the loaded bitmap at once, while a separate coroutine in the panel's scope runs
 * loadPreviewLut on Dispatchers.Default. launchIn returns immediately, so that work's results and
 * errors reach their handlers later.
 */
package app.cutout.enhance3

import android.graphics.Bitmap
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.flow.catch
import kotlinx.coroutines.flow.flow
import kotlinx.coroutines.flow.flowOn
import kotlinx.coroutines.flow.launchIn
import kotlinx.coroutines.flow.onEach

suspend fun LoadPreviewBitmapResultSuspend(
    bitmap: Bitmap, layout: EnhanceFilterPanel
) {
    flow {
        loadPreviewLut(
            bitmap, layout
        )
    }.flowOn(Dispatchers.Default).catch {
        handlePreviewLutError(it, layout)
    }.onEach {
        collectPreviewLut(it, layout)
    }.launchIn(layout.scope)
    layout.binding.glSurfaceView.setImageBitmap(bitmap)
}
