package app.cutout.callbacks

import com.melvovan.drararix.module.cutout.data.CutoutLayer
import com.melvovan.drararix.module.cutout.ui.cutout.CutoutActivity

/**
 * The refined layer takes the place of the layer it was made from, on the canvas and in the layer
 * list.
 */
class ManualCutoutLayerCallback(private val activity: CutoutActivity) : (Any?) -> Any? {
    override fun invoke(layer: Any?): Any? {
        activity.binding.transformView.updateLayer(layer as CutoutLayer)
        activity.refreshLayers()
        return Unit
    }
}
