/*
 * Handles a chosen layer: marks unsaved changes, clears the point-consumed flag, passes the layer
 * to the loading view if present, and ends layer selection.
 */
package app.cutout.callbacks

import com.melvovan.drararix.module.cutout.data.CutoutLayer
import com.melvovan.drararix.module.cutout.ui.cutout.CutoutActivity

class LayerSelectedCallback(private val activity: CutoutActivity) : (Any?) -> Unit {
    override fun invoke(value: Any?) {
        val layer = value as CutoutLayer
        activity.hasUnsavedChanges = true
        activity.isPointConsumed = false
        activity.loadingView?.updateCutoutBitmap(layer)
        activity.isSelectingLayer = false
    }
}
