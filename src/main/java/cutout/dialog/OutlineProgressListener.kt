/*
 * Turns a slider value into a stroke width on the editor's selected layer. A text layer under menu
 * type 17 gets its text outline updated, an outline layer under menu type 23 gets its outline
 * updated, and any other pairing is ignored.
 */
package cutout.dialog

import android.view.View
import app.cutout.support.ViewActionListener

class OutlineProgressListener(val editor: TextOutlineSheet) : ViewActionListener {

    override fun onViewAction(value: Int, view: View, action: Int) {
        val dp = editor
        // Scales the value by blurMax, e.g. 50 with blurMax 20 gives a stroke width of 10.
        val floatValue = value / 100f * dp.blurMax
        dp.editor?.let { globalEditor ->
            val menuType = dp.menuType
            val transformView = globalEditor.binding.transformView
            transformView.selectedLayer?.let { selected ->
                val layerType = selected.layer.layerType
                if (layerType == "text" && menuType == 17) {
                    transformView.selectedLayer?.let { current ->
                        val newInfo =
                            current.layer.textInfo?.textOutline?.copy(strokeWidth = floatValue)
                        // styleIndex is reset to 0 together with the new outline.
                        current.layer.textInfo = current.layer.textInfo?.copy(textOutline = newInfo, styleIndex = 0)
                        current.updateTextOutline()
                    }
                    // saveLayerRecord runs only for action 2, so other actions change the stroke
                    // without recording it.
                    if (action == 2) {
                        transformView.saveLayerRecord()
                    }
                } else if (selected.layer.isOutlineLayerType() && menuType == 23) {
                    transformView.selectedLayer?.let { current ->
                        current.layer.outlineInfo =
                            current.layer.outlineInfo?.copy(strokeWidth = floatValue)
                        current.updateOutline()
                    }
                    if (action == 2) {
                        transformView.saveLayerRecord()
                    }
                }
            }
        }
    }
}
