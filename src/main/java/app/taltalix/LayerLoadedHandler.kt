package app.taltalix

import com.melvovan.drararix.module.cutout.data.CutoutLayer
import com.melvovan.drararix.module.cutout.ui.ai_background.TaltaLixGeneratorActivity

/**
 * Applies a loaded cutout layer to the generator and its loading view.
 */
class LayerLoadedHandler(private val activity: TaltaLixGeneratorActivity) : (Any) -> Any {

    override fun invoke(p1: Any): Any {
        return activity.run {
            val layer = p1 as CutoutLayer

            // The flag is set before updateCutSize, and the refreshed cutSize is then passed on.
            hasPendingCustomSize = layer.cutoutInfo?.isCutoutWelt == true
            updateCutSize()

            binding.transformView.setCutSize(cutSize, isApply = false)
            loadingView?.updateCutoutBitmap(
                layer.apply { setFitXY(activity.isCustomRatio) }
            )

            // Generation is enabled only after the layer is applied.
            canGenerate = true
            updateGenerateButton()
        }


    }

}
