package app.cutout.callbacks

import ai.edit.prompt.TorteTroPromptDialog
import analytics2.AnalyticsLogger
import app.user.UserManager
import com.melvovan.drararix.module.cutout.data.CutoutLayer
import com.melvovan.drararix.module.cutout.databinding.CutoutActivityBinding
import com.melvovan.drararix.module.cutout.ui.cutout.CutoutActivity
import com.melvovan.drararix.module.cutout.ui.swap_face.AIImageHistoryActivity

/**
 * mode 0 takes a CutoutActivity with a CutoutLayer, mode 1 an TorteTroPromptDialog with a String
 * ratio, any other mode an AIImageHistoryActivity ignoring arg; mismatched types throw
 * ClassCastException.
 */
class CutoutEventHandler(
    private val holder: Any,
    private val mode: Int,
) : (Any?) -> Unit {
    override fun invoke(arg: Any?) {
        // mode selects which kind of holder this callback serves
        when (mode) {
            0 -> {
                val activity = holder as CutoutActivity
                val layer = arg as CutoutLayer
                // Template layers request gallery permission and are selected directly.
                if (layer.isTemplateLayer) {
                    activity.requestGalleryPermission(1)
                    (activity.binding as CutoutActivityBinding).transformView
                        .setSelectedLayer(layer)
                } else {
                    val transformView = (activity.binding as CutoutActivityBinding).transformView
                    val hit = transformView.layers
                        .find { it.cutoutLayer.layerId == layer.layerId }
                    // A background layer absent from transformView.layers clears the selection and
                    // reports the background name rather than selecting anything.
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
                        // Redraws only when the selection changes; a null hit clears it.
                        if (transformView.selectedLayer != hit) {
                            transformView.selectedLayer?.showOutline = false
                            hit?.showOutline = true
                            transformView.selectedLayer = hit
                            transformView.invalidate()
                        }
                        // What is reported depends on the resulting selection, not on arg; a null
                        // selection reports nothing.
                        val layerType = transformView.selectedLayer?.cutoutLayer?.layerType
                        when (layerType) {
                            "text", "watermark" -> {
                                transformView.transformActionListener?.setStatus(
                                    transformView.selectedLayer?.cutoutLayer?.layerType ?: "text",
                                    true,
                                )
                            }
                            "background" -> {
                                val layer = transformView.selectedLayer?.cutoutLayer
                                layer?.let {
                                    transformView.transformActionListener?.setLayerName(
                                        1,
                                        it.layerType,
                                        false,
                                    )
                                }
                            }
                            else -> {
                                val layer = transformView.selectedLayer?.cutoutLayer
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
                    // Logged for every non-template background click, whichever branch ran.
                    if (layer.layerType == "background") {
                        AnalyticsLogger.holder.buildCommonParams()
                        AnalyticsLogger.logEvent("click_LayerPage_Background")
                    }
                }
            }
            1 -> {
                val dialog = holder as TorteTroPromptDialog
                val ratio = arg as String
                // The ratio is stored before ratioHolder runs and the label is refreshed.
                dialog.aspectRatio = ratio
                dialog.ratioHolder?.invoke(ratio)
                dialog.updateAspectRatioText()
            }
            else -> {
                val activity = holder as AIImageHistoryActivity
                val isLoggedIn = UserManager.Companion.get().isLoggedIn
                // The history list refreshes only for logged-in users.
                if (isLoggedIn) {
                    activity.adapter.refresh()
                }
            }
        }
    }
}
