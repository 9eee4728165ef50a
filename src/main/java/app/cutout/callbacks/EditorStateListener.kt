package app.cutout.callbacks

import app.cutout.layer.LayerUpdateType
import com.melvovan.common.cutout.data.ShadowParams
import com.melvovan.drararix.module.cutout.data.CutSize
import com.melvovan.drararix.module.cutout.data.CutoutLayer
import com.melvovan.drararix.module.cutout.ui.cutout.CutoutActivity
import cutout.callback.CutoutStateListener

/**
 * What the canvas reports to the editor: the undo and redo buttons follow its history, the layer
 * list follows its layers, and a picture layer selected on the canvas or in the list opens the
 * layer menu, a text layer the text menu.
 */
class EditorStateListener(private val activity: CutoutActivity) : CutoutStateListener {

    override fun setScale(scale: Float) {}

    override fun setMessage(message: String) {}

    /**
     * The layer list reports a selected text or watermark layer by its type.
     */
    override fun setStatus(status: String, enabled: Boolean) {
        if (status == "text") {
            activity.binding.root.post(ActionRunnable(activity, 0))
        }
    }

    override fun setShadow(shadowParams: ShadowParams) {}

    override fun setEditFlags(first: Boolean, second: Boolean, third: Boolean) {
        activity.binding.revokeIv.isEnabled = first
        activity.binding.restoreIv.isEnabled = second
    }

    override fun refresh() {}

    override fun setCalneMex(cutSize: CutSize, layers: ArrayList<CutoutLayer>, index: Int) {}

    override fun updateLayer(layer: CutoutLayer, updateType: LayerUpdateType) {
        activity.refreshLayers()
    }

    override fun addLayer(layer: CutoutLayer) {
        activity.refreshLayers()
    }

    override fun setLayers(layers: ArrayList<CutoutLayer>) {
        activity.refreshLayers()
    }

    /**
     * flag is false for the background, which has no layer menu.
     */
    override fun setLayerName(index: Int, name: String, flag: Boolean) {
        if (flag && name == "text") {
            setStatus(name, true)
        } else if (flag && name != "watermark") {
            activity.showLayerMenu()
        }
    }
}
