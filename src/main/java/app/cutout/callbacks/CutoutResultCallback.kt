package app.cutout.callbacks

import app.batch.BitmapRequest

/**
 * Callback that ignores the request it receives.
 */
class CutoutResultCallback : Function1<BitmapRequest, Unit> {
    /**
     * Returns without reading the request, so invoking this has no effect.
     */
    override fun invoke(request: BitmapRequest) {
    }
}
