package app.cutout.support

import com.melvovan.drararix.module.cutout.view.CutoutProgressView

/**
 * Posted once the picture is loaded: fits it into the progress view and, with animation, runs the
 * scan line over it until the cut-out picture arrives.
 */
class ProcessDoneRunnable(
    private val view: CutoutProgressView,
    private val animation: Boolean
) : Runnable {
    override fun run() {
        view.layoutBitmap(view.cutoutBitmap)
        if (animation) {
            // Any line animation still running is cancelled first so that two never run together.
            view.animator?.cancel()
            view.startLineAnimation()
        }
        view.invalidate()
    }
}
