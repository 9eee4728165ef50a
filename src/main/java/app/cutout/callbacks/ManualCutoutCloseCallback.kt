package app.cutout.callbacks

import com.melvovan.drararix.module.cutout.ui.cutout.CutoutActivity

/**
 * The refine panel has closed (done or cancel); the layer can be refined again.
 */
class ManualCutoutCloseCallback(private val activity: CutoutActivity) : () -> Unit {
    override fun invoke() {
        activity.manualCutoutSheet = null
    }
}
