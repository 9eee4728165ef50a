/*
 * Routes one callback according to variant. Variant 0 hands a billing result to
 * ProductsConnectFailAction. Any other variant treats the argument as a tapped cutout layer and
 * updates the selection and listener of the activity's transform view. A non-template layer is
 * selected in place, while a template layer switches the activity's menu and passes the layer to
 * the transform view.
 */
package app.billing

import com.pelnemex.payment.bean.ProductBean
import com.melvovan.drararix.module.cutout.data.CutoutLayer
import com.melvovan.drararix.module.cutout.ui.cutout.CutoutActivity
import app.analytics.EventTracker
import com.android.billingclient.api.BillingResult

// variant 0: Google Play connection failure while loading products;
// otherwise: a layer was clicked in the cutout layer list.
class DispatchLambda(val captured: Any, val variant: Int) :
    Function1<Any?, Unit> {
    override fun invoke(p1: Any?) {
        when (variant) {
            // Both branches cast captured and p1 without checks, so a wrong type or a null p1
            // throws ClassCastException or NullPointerException.
            0 -> ProductsConnectFailAction(captured as ProductBean).invoke(p1 as BillingResult)
            else -> {
                val activity = captured as CutoutActivity
                val layer = p1 as CutoutLayer
                if (!layer.isTemplateLayer) {
                    val transformView = activity.binding.transformView
                    // Looks for the element on the canvas whose layer has the same layerId. The
                    // result is null when the layer has no element, and the next branch handles
                    // that case for backgrounds.
                    val element = transformView.layerElements.firstOrNull {
                        it.layer.layerId == layer.layerId
                    }
                    // A background layer with no element clears any current selection and redraws.
                    // It still reports onLayerSelected(1, type, false).
                    if (layer.layerType == "background" && element == null) {
                        transformView.selectedElement?.isSelected = false
                        transformView.selectedElement = null
                        transformView.invalidate()
                        transformView.layerActionListener?.let { listener ->
                            val layerType = layer.layerType
                            layer.isTemplateLayer
                            listener.onLayerSelected(1, layerType, false)
                        }
                    } else {
                        // Selection changes only when a different element is tapped, so a repeated
                        // tap skips the redraw. For a non-background layer, element can be null
                        // here, and then the current selection is cleared.
                        if (transformView.selectedElement != element) {
                            transformView.selectedElement?.isSelected = false
                            element?.isSelected = true
                            transformView.selectedElement = element
                            transformView.invalidate()
                        }
                        // Dispatches on the layer type of the element now selected. Text and
                        // watermark go to onTextLayerSelected, background reports false as the
                        // last onLayerSelected argument, and any other type reports true. With no
                        // selection, nothing is reported.
                        when (transformView.selectedElement?.layer?.layerType) {
                            "text", "watermark" -> {
                                transformView.layerActionListener?.let { listener ->
                                    transformView.selectedElement?.layer?.textInfo?.text
                                    transformView.selectedElement?.layer?.textInfo?.textColor
                                    listener.onTextLayerSelected(
                                        transformView.selectedElement?.layer?.layerType ?: "text",
                                        true
                                    )
                                }
                            }
                            "background" -> {
                                transformView.selectedElement?.layer?.let { selectedLayer ->
                                    transformView.layerActionListener?.let { listener ->
                                        val layerType = selectedLayer.layerType
                                        selectedLayer.isTemplateLayer
                                        listener.onLayerSelected(1, layerType, false)
                                    }
                                }
                            }
                            else -> {
                                transformView.selectedElement?.layer?.let { selectedLayer ->
                                    transformView.layerActionListener?.let { listener ->
                                        val layerType = selectedLayer.layerType
                                        selectedLayer.isTemplateLayer
                                        listener.onLayerSelected(1, layerType, true)
                                    }
                                }
                            }
                        }
                    }
                    // Logged for every non-template background tap, whether or not the layer had
                    // an element.
                    if (layer.layerType == "background") {
                        EventTracker.getInstance().logEvent("click_LayerPage_Background")
                    }
                } else {
                    activity.switchMenu(1)
                    activity.binding.transformView.setSelectedLayer(layer)
                }
            }
        }
    }
}
