/*
 * Given a changed layer, swaps it into the activity's transform view with false as the second
 * argument, then refreshes the manual cutout view.
 */
package com.melvovan.drararix.module.cutout.ui.cutout

import com.melvovan.drararix.module.cutout.data.CutoutLayer

class LayerUpdateHandler(private val activity: CutoutActivity) : (CutoutLayer) -> Unit {
    override fun invoke(layer: CutoutLayer) {
        activity.binding.transformView.replaceLayer(layer, false)
        activity.binding.manualCutoutView.refresh()
    }
}
