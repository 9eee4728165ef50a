/*
 * Applies a loaded cutout layer to the generator and turns generation back on.
 */
package app.taltalix

import com.melvovan.drararix.module.cutout.data.CutoutLayer
import com.melvovan.drararix.module.cutout.ui.ai_background.TaltaLixGeneratorActivity

/**
 * Applies a loaded cutout layer to the generator and its loading view.
 */
class LayerLoadedHandler(private val activity: TaltaLixGeneratorActivity) : (CutoutLayer?) -> Any {

    override fun invoke(p1: CutoutLayer?): Any {
        return activity.run {
            // The cast throws when p1 is null, so a missing layer never reaches the loading view.
            val layer = p1 as CutoutLayer

            hasPendingCustomSize = layer.cutoutInfo?.isCutoutWelt() == true
            updateCutSize()

            binding.transformView.setCutSize(cutSize, fromTemplate = false)
            loadingView?.updateCutoutBitmap(
                layer.apply { fitXY = activity.isCustomRatio }
            )

            // Generation is enabled only after the layer reaches the loading view, and then the
            // button is refreshed.
            canGenerate = true
            updateGenerateButton()
        }


    }

}
