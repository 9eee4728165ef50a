/*
 * Declares how cutout state is pushed to the UI. It covers scale, messages, status, shadow, edit
 * flags, and the layer list with its additions, per-layer updates and renames.
 */
package cutout.callback

import com.melvovan.common.cutout.data.ShadowParams
import com.melvovan.drararix.module.cutout.data.CutSize
import com.melvovan.drararix.module.cutout.data.CutoutLayer
import app.cutout.layer.LayerUpdateType
import java.util.ArrayList

interface CutoutStateListener {

    fun setScale(scale: Float)
    fun setMessage(message: String)
    fun setStatus(status: String, enabled: Boolean)
    fun setShadow(shadowParams: ShadowParams)

    fun setEditFlags(first: Boolean, second: Boolean, third: Boolean)
    fun refresh()

    /**
     * Receives the cut size, the full layer list and an index in one call.
     */
    fun setCalneMex(cutSize: CutSize, layers: ArrayList<CutoutLayer>, index: Int)

    fun updateLayer(layer: CutoutLayer, updateType: LayerUpdateType)

    fun addLayer(layer: CutoutLayer)
    fun setLayers(layers: ArrayList<CutoutLayer>)
    fun setLayerName(index: Int, name: String, flag: Boolean)

}
