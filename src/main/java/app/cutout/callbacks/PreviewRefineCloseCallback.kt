package app.cutout.callbacks

import com.melvovan.drararix.module.cutout.ui.cutout.CutoutPreviewActivity

/**
 * The preview's refine panel has closed (done or cancel); the cut-out can be refined again.
 */
class PreviewRefineCloseCallback(private val activity: CutoutPreviewActivity) : () -> Unit {
    override fun invoke() {
        activity.refineController = null
    }
}
