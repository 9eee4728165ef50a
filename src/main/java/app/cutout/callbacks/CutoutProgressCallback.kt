package app.cutout.callbacks

import com.melvovan.drararix.module.cutout.ui.cutout.CutoutActivity

/**
 * Shows the cutout's progress step on the editor's loading overlay, if one is shown.
 */
class CutoutProgressCallback(private val activity: CutoutActivity) : (Int) -> Unit {
    override fun invoke(progress: Int) {
        activity.loadingView?.updateProgress(progress)
    }
}
