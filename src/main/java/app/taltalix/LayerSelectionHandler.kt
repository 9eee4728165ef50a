package app.taltalix

import com.melvovan.drararix.module.cutout.data.CutoutLayer
import com.melvovan.drararix.module.cutout.databinding.CutoutActivityTaltaLixGeneratorBinding
import com.melvovan.drararix.module.cutout.ui.ai_background.TaltaLixGeneratorActivity

/**
 * Updates the transform view with the given layer and dismisses the manual cutout sheet.
 */
class LayerSelectionHandler(
    private val activity: TaltaLixGeneratorActivity
) : (CutoutLayer) -> Unit {
    /**
     * The layer is applied before the sheet closes. If cutoutController is null, only the view is
     * updated.
     */
    override fun invoke(layer: CutoutLayer) {
        val transformView =
            (activity.getBinding() as CutoutActivityTaltaLixGeneratorBinding).transformView
        transformView.updateLayer(layer)
        activity.cutoutController?.dismiss()
    }
}
