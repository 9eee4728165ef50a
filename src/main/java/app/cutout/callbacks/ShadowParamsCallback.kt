/*
 * Applies new shadow params to the selected layer, rebuilds its shadow and redraws its parent. A
 * layer record is saved even when no layer is selected.
 */
package app.cutout.callbacks

import com.melvovan.common.cutout.data.ShadowParams
import com.melvovan.drararix.module.cutout.ui.cutout.CutoutActivity

class ShadowParamsCallback(private val activity: CutoutActivity) : Function1<ShadowParams, Unit> {
    override fun invoke(params: ShadowParams) {
        val transformView = activity.binding.transformView
        transformView.selectedLayer?.let {
            it.layer.shadowParams = params
            it.updateShadow()
            it.parentView.invalidate()
        }
        transformView.saveLayerRecord()
    }
}
