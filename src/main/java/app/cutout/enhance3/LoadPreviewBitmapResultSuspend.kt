package app.cutout.enhance3

import android.graphics.Bitmap
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.flow.catch
import kotlinx.coroutines.flow.flow
import kotlinx.coroutines.flow.flowOn
import kotlinx.coroutines.flow.launchIn
import kotlinx.coroutines.flow.onEach

suspend fun LoadPreviewBitmapResultSuspend(
    bitmap: Bitmap, layout: EnhanceImageFilterLayout
) {
    // launchIn returns at once, so the unfiltered bitmap below is shown before background
    // filtering finishes.
    flow {
        ApplyFilterToBitmapSuspend(
            bitmap, layout, this
        )
    }.flowOn(Dispatchers.Default).catch {
        ApplyFilterToBitmapErrorSuspend(it, layout)
    }.onEach {
        PreviewLutCollector(it, layout)
    }.launchIn(layout.scope)
    layout.binding.glSurfaceView.setImageBitmap(bitmap)
}
