package app.cutout.layer

import com.melvovan.drararix.module.cutout.view.cutout.TransformView

/**
 * Tells the transform listener which layer a tap on the canvas selected, once its bounce ends.
 */
class LayerSelectedAction(
    private val transformView: TransformView,
    private val layerItem: LayerRenderer
) : () -> Unit {
    override fun invoke() {
        transformView.transformActionListener?.setLayerName(
            0,
            layerItem.layer.layerType,
            true
        )
    }
}
