/*
 * Serves two roles chosen by constructor: with an OutlineSheet it reacts to a blur slider, and
 * without one it records a consent state per ManualCutoutHolder and renders them as a string. Each
 * method casts state to the type it needs, so the consent methods and the map path of toString
 * only work on map instances, and onItemAction only on sheet instances.
 */
package app.util

import android.view.View
import app.cutout.dialog.OutlineSheet
import app.cutout.support.ProgressValueChangeListener
import java.util.EnumMap

class BlurProgressListener : ProgressValueChangeListener {
    /**
     * Holds the OutlineSheet when kind is 1, otherwise the EnumMap.
     */
    @JvmField
    val state: Any
    @JvmField
    val kind: Int

    constructor(sheet: OutlineSheet) {
        kind = 1
        state = sheet
    }

    constructor() {
        kind = 0
        state = EnumMap<ManualCutoutHolder, ConsentState>(ManualCutoutHolder::class.java)
    }

    constructor(preset: EnumMap<ManualCutoutHolder, ConsentState>) {
        kind = 0
        // Copies preset into a fresh map, so later puts do not reach the caller's map.
        state = EnumMap<ManualCutoutHolder, ConsentState>(ManualCutoutHolder::class.java).also { it.putAll(preset) }
    }

    fun setConsent(sdk: ManualCutoutHolder, raw: Int) {
        // -20 and 0 both give API; any value not listed, such as 10, gives UNSET.
        val value: ConsentState = when (raw) {
            -30 -> ConsentState.TCF
            -20 -> ConsentState.API
            -10 -> ConsentState.MANIFEST
            0 -> ConsentState.API
            30 -> ConsentState.INITIALIZATION
            else -> ConsentState.UNSET
        }
        (state as EnumMap<ManualCutoutHolder, ConsentState>)[sdk] = value
    }

    fun putConsent(sdk: ManualCutoutHolder, state: ConsentState) {
        (this.state as EnumMap<ManualCutoutHolder, ConsentState>)[sdk] = state
    }

    override fun toString(): String {
        if (kind != 0) return super.toString()
        return buildString {
            // Output is "1" followed by one character per ManualCutoutHolder entry in declaration
            // order, using UNSET's character for entries never set.
            append("1")
            ManualCutoutHolder.entries.forEach { sdk ->
                val v = (state as EnumMap<ManualCutoutHolder, ConsentState>)[sdk] ?: ConsentState.UNSET
                append(v.asChar)
            }
        }
    }

    override fun onItemAction(progress: Int, item: View, type: Int) {
        val sheet = state as OutlineSheet
        // Progress is read as a percentage: 50 with maxBlurRadius 20 gives radius 10.
        val radius = progress.toFloat() / 100f * sheet.maxBlurRadius
        val editor = sheet.editor ?: return
        val menuType = sheet.menuType
        val transformView = editor.binding.transformView
        val current = transformView.selectedItem ?: return
        val layer = current.layer ?: return
        // Only text layers under menuType 17 and outline layers under menuType 23 are changed; any
        // other combination is ignored.
        if ((layer.layerType == "text") && menuType == 17) {
            transformView.selectedItem?.let { selectedItem ->
                val selectedLayer = selectedItem.layer
                val textInfo = selectedLayer.textInfo
                selectedLayer.textInfo = textInfo?.copy(
                    textOutline = textInfo.textOutline?.copy(
                        blurRadius = radius
                    ),
                    effectType = 0
                )
                selectedItem.startTextOutlineBlur()
            }
            // syncLayerRecord runs only for type 2; other action types just update the layer and
            // restart the blur.
            if (type == 2) transformView.syncLayerRecord()
        } else if (layer.isOutlineLayerType() && menuType == 23) {
            transformView.selectedItem?.let { selectedItem ->
                val selectedLayer = selectedItem.layer
                selectedLayer.outlineInfo = selectedLayer.outlineInfo?.copy(
                    blurRadius = radius
                )
                selectedItem.startOutlineBlur()
            }
            if (type == 2) transformView.syncLayerRecord()
        }
    }
}
