package app.cutout.enhance3

import qd.EnhanceImageResult

suspend fun ApplyFilterResultSuspend(
    result: EnhanceImageResult, layout: EnhanceImageFilterLayout
) {
    // Installs the emitted result as the GL view's filter, with value 1.0f.
    layout.binding.glSurfaceView.setFilter(result, 1.0f)
}
