package app.cutout.enhance3

import app.filter.BitmapSource

suspend fun ApplyFilterResultSuspend(
    result: BitmapSource?, layout: EnhanceFilterPanel
) {
    // Installs the emitted LUT as the GL view's filter, with value 1.0f; null shows the picture as it is.
    layout.binding.glSurfaceView.setFilter(result, 1.0f)
}
