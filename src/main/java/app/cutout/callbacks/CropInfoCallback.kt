/*
 * Applies a crop rectangle to a cutout layer and redraws it. The four crop values are copied into
 * a new `CropInfo` on the layer. The transform view then updates the layer so it shows the new
 * crop.
 */
package app.cutout.callbacks

import app.cutout.support.CropImageInfo
import com.melvovan.drararix.module.cutout.data.CropInfo
import com.melvovan.drararix.module.cutout.data.CutoutLayer
import com.melvovan.drararix.module.cutout.ui.cutout.CutoutActivity

internal class CropInfoCallback(
    private val cropInfo: CropImageInfo,
    private val activity: CutoutActivity,
) : (Any?) -> Any? {
    override fun invoke(layer: Any?): Any? {
        val layer = layer as CutoutLayer
        layer.cropInfo = CropInfo(
            cropInfo.x,
            cropInfo.y,
            cropInfo.width,
            cropInfo.height
        )
        activity.binding.transformView.updateLayer(layer)
        return Unit
    }

}
