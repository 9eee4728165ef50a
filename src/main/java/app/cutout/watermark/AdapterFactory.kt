/*
 * Builds a TextColorAdapter whose color supplier reads the text color of the selected layer in the
 * shadow adjust fragment's transform view.
 */
package app.cutout.watermark

import cutout.ui.TextColorAdapter

class AdapterFactory(val shadowAdjustFragment: ShadowAdjustFragment) : (() -> TextColorAdapter) {
    override fun invoke(): TextColorAdapter {
        return TextColorAdapter(shadowAdjustFragment.requireContext(), 2, false) {
            val helper = shadowAdjustFragment.presenter
            val layerViewSelector = helper?.binding?.transformView?.selectedLayer
            // Gives 0 when nothing is selected or the layer is not a watermark, and null when a
            // watermark layer has no textInfo.
            if (layerViewSelector?.layer?.layerType == "watermark") {
                layerViewSelector.layer.textInfo?.color
            } else {
                0
            }
        }
    }
}
