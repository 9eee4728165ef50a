/*
 * Applies a loaded layer to the transform view according to the mode described below, always
 * marking unsaved changes and cancelling any crop first.
 */
package app.cutout.callbacks

import com.melvovan.drararix.module.cutout.data.CutoutLayer
import com.melvovan.drararix.module.cutout.ui.cutout.CutoutActivity

/**
 * Applies a loaded layer. [mode] picks one of three behaviours:
 * - 0: add the new layer and continue with the page's flow
 * - 1: update the selected layer
 * - 2: append an added layer
 */
class LayerUpdateCallback(
    private val mode: Int,
    private val activity: CutoutActivity,
) : Function1<CutoutLayer, Unit> {
    override fun invoke(layer: CutoutLayer) {
        activity.hasUnsavedChanges = true
        activity.cancelCrop()

        when (mode) {
            0 -> {
                layer.isAIGenerateImage = activity.aiGenerateImage
                // The third argument is true only when the activity was opened from page 12.
                activity.binding.transformView.addLayer(
                    layer,
                    true,
                    activity.fromPage == 12,
                )
                // Cleared after the add, so the AI flag is applied only to this one layer.
                activity.aiGenerateImage = false
                // Page 12 starts the layer task, page 9 notifies the watermark controller, and any
                // other page shows the main menu.
                when (activity.fromPage) {
                    12 -> activity.startLayerTask()
                    9 -> activity.watermarkController.onLayerAdded()
                    else -> activity.showMainMenu()
                }
            }

            1 -> {
                activity.binding.transformView.updateSelectedLayer(layer)
                // The sheet state is set again only when the layers sheet is in state 3 or 4.
                if (activity.layersBehavior.state == 4 ||
                    activity.layersBehavior.state == 3
                ) {
                    activity.setSheetState()
                }
            }

            2 -> {
                // This mode leaves the AI flag, the menus and the sheets untouched.
                activity.binding.transformView.addLayer(layer, false, false)
            }
        }
    }
}
