/*
 * Turns a progress value from the outline seek control into a stroke width and applies it to the
 * selected layer in the owner's editor. The width is stored on the owner first. It is then written
 * into the text outline or the outline info, chosen by layer type and menu type. A record is
 * synced only when flag is 2.
 */
package app.cutout.dialog

import android.view.View
import app.cutout.support.ProgressValueChangeListener

class OutlineSeekListener(val owner: OutlineSheet) : ProgressValueChangeListener {
    override fun onItemAction(position: Int, view: View?, flag: Int) {
        // Position is treated as a percentage of widthUnit: position 50 with widthUnit 8 gives 4.
        val strokeWidthN = position / 100f * owner.widthUnit
        owner.strokeWidth = strokeWidthN

        owner.editor?.let { editor ->
            val menuType = owner.menuType
            val transformView = editor.binding.transformView
            // With no editor or no selected layer, only the stored width changes.
            val layer = transformView.selectedItem?.layer ?: return
            // Menu type 17 changes a text outline, 23 the outline of an outline layer
            if (layer.layerType == "text" && menuType == 17) {
                transformView.selectedItem?.let {
                    val textOutline = it.layer.textInfo?.textOutline?.copy(
                        width = strokeWidthN
                    )
                    it.layer.textInfo = it.layer.textInfo?.copy(
                        textOutline = textOutline
                    )
                    it.startTextOutlineBlur()
                }
                if (flag == 2) {
                    transformView.syncLayerRecord()
                    return
                }
            } else if (layer.isOutlineLayerType() && menuType == 23) {
                transformView.selectedItem?.let {
                    it.layer.outlineInfo = it.layer.outlineInfo?.copy(
                        width = strokeWidthN
                    )
                    it.startOutlineBlur()
                }
                if (flag == 2) {
                    transformView.syncLayerRecord()
                }
            }
        }
    }
}
