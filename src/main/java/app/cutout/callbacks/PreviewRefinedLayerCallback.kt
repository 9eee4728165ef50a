package app.cutout.callbacks

import com.melvovan.drararix.module.cutout.data.CutoutLayer
import com.melvovan.drararix.module.cutout.ui.cutout.CutoutPreviewActivity

/**
 * The refined cut-out takes the place of the one it was made from; the margin label follows it and
 * the refine panel closes.
 */
class PreviewRefinedLayerCallback(private val activity: CutoutPreviewActivity) : (Any?) -> Any? {
    override fun invoke(param: Any?): Any? {
        val cutoutLayer = param as CutoutLayer
        // The layer is swapped first, then the margin text is refreshed, then the refine
        // controller is dismissed if present.
        activity.binding.transformView.updateLayer(cutoutLayer)
        activity.updateMarginText()
        activity.refineController?.dismiss()
        return Unit
    }
}
