/*
 * Handles a tap on a row of the layer list. A template layer asks for gallery permission and is
 * selected directly. Other rows are matched to the canvas layer with the same layerId. A
 * background row with no match clears the selection; otherwise the match becomes the selection.
 * The listener is then told by type: text and watermark through setStatus, anything else through
 * setLayerName. Background taps are also logged.
 */
package app.cutout.callbacks

import analytics2.AnalyticsLogger
import com.melvovan.drararix.module.cutout.data.CutoutLayer
import com.melvovan.drararix.module.cutout.databinding.CutoutActivityBinding
import com.melvovan.drararix.module.cutout.ui.cutout.CutoutActivity

/**
 * A row of the editor's layer list was tapped: its layer is selected on the canvas and the
 * selection is reported to the canvas listener.
 */
class LayerClickCallback(private val activity: CutoutActivity) : (CutoutLayer) -> Unit {
    override fun invoke(layer: CutoutLayer) {
        if (layer.isTemplateLayer) {
            // No listener is called in this branch; selectLayer alone updates the canvas.
            activity.requestGalleryPermission(1)
            (activity.binding as CutoutActivityBinding).transformView
                .selectLayer(layer)
        } else {
            val transformView = (activity.binding as CutoutActivityBinding).transformView
            val hit = transformView.layers
                .find { it.layer.layerId == layer.layerId }
            // A background row with no canvas layer deselects everything and reports
            // isTemplateLayer as the flag. That flag is false here, since template rows took the
            // other branch.
            if (layer.layerType == "background" && hit == null) {
                transformView.selectedLayer?.showOutline = false
                transformView.selectedLayer = null
                transformView.invalidate()
                transformView.transformActionListener?.setLayerName(
                    1,
                    layer.layerType,
                    layer.isTemplateLayer,
                )
            } else {
                // Outlines change only when the selection changes. A null hit on a non-background
                // row therefore clears the selection.
                if (transformView.selectedLayer != hit) {
                    transformView.selectedLayer?.showOutline = false
                    hit?.showOutline = true
                    transformView.selectedLayer = hit
                    transformView.invalidate()
                }
                // What is reported depends on the resulting selection, not on the tapped row; a
                // null selection reports nothing.
                val layerType = transformView.selectedLayer?.layer?.layerType
                when (layerType) {
                    "text", "watermark" -> {
                        transformView.transformActionListener?.setStatus(
                            transformView.selectedLayer?.layer?.layerType ?: "text",
                            true,
                        )
                    }
                    "background" -> {
                        // Reported with flag false, which marks the background as having no layer
                        // menu.
                        val layer = transformView.selectedLayer?.layer
                        layer?.let {
                            transformView.transformActionListener?.setLayerName(
                                1,
                                it.layerType,
                                false,
                            )
                        }
                    }
                    else -> {
                        val layer = transformView.selectedLayer?.layer
                        layer?.let {
                            transformView.transformActionListener?.setLayerName(
                                1,
                                it.layerType,
                                true,
                            )
                        }
                    }
                }
            }
            // Logged for every non-template background tap, whatever the selection ended up being.
            if (layer.layerType == "background") {
                AnalyticsLogger.logEvent("click_LayerPage_Background")
            }
        }
    }
}
