/*
 * Receives a layer, marks the cutout activity's content as changed and notifies it, then adds the
 * layer to the transform view flagged as AI-generated.
 */
package app.cutout.callbacks

import com.melvovan.drararix.module.cutout.data.CutoutLayer
import com.melvovan.drararix.module.cutout.ui.cutout.CutoutActivity

class AiGenerateLayerCallback(val activity: CutoutActivity) : Function1<CutoutLayer, Unit> {
    override fun invoke(layer: CutoutLayer) {
        activity.contentChanged = true
        activity.onContentChanged()
        with(activity) {
            binding.transformView.addLayer(layer.apply { isAIGenerateImage = true })
        }
    }
}
