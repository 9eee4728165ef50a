/*
 * Collects the cutout view model's cached-template flow and turns each state into UI work on the
 * activity. Start creates a loading overlay if none exists, Prepare sets the canvas cut size from
 * the original image, Success rebuilds every template layer as a layer item placed on the canvas,
 * Error logs and hands off to the error handler, and any other state reveals the overlay's
 * children and fades the loading view out. collectLatest cancels handling of a state if a newer
 * one arrives while it is suspended. The isLoadingTemplate flag gates Prepare and is cleared only
 * after Success has placed all layers.
 */
package app.cutout.callbacks

import android.view.View
import com.pelnemex.common.logger.Logger
import com.melvovan.common.cutout.data.ShadowParams
import com.melvovan.drararix.lib.base.R
import com.melvovan.drararix.module.cutout.R as CutoutR
import com.melvovan.drararix.module.cutout.data.CutSize
import com.melvovan.drararix.module.cutout.data.CutoutLayer
import com.melvovan.drararix.module.cutout.ui.cutout.CutoutActivity
import core.AppContext
import helper.TemplateErrorHandler
import kotlinx.coroutines.flow.collectLatest
import layer.LayerAction
import layer.LayerItem
import model.TemplateLayer
import shadow.ShadowManager
import state.DataState
import widget.TemplateLoadingHelper
import widget.TemplateLoadingHideListener

class LoadTemplateFromCacheCoroutine(val activity: CutoutActivity) {
    /**
     * Suspends for as long as the flow is collected; one handler instance serves every emission.
     */
    suspend operator fun invoke() {
        val cutoutViewModel = activity.cutoutViewModel
        val handler = TemplateResultCoroutine(activity)
        cutoutViewModel.loadTemplateFromCacheFileData.collectLatest { result ->
            handler(result)
        }
    }

    class TemplateResultCoroutine(val activity: CutoutActivity) {
        suspend operator fun invoke(result: DataState<*>) {
            when (result) {
                is DataState.Start -> {
                    // The guard keeps repeated Start states from stacking overlays, and without a
                    // template no helper is made.
                    if (activity.templateLoadingHelper == null) {
                        val cutoutTemplate = activity.cutoutTemplate
                        if (cutoutTemplate != null) {
                            val mainLayout = activity.binding.mainLayout
                            activity.templateLoadingHelper =
                                TemplateLoadingHelper(mainLayout, cutoutTemplate, TemplateLoadingListener(activity))
                        }
                    }
                }

                is DataState.Prepare -> {
                    // Prepare states that arrive after the template has finished loading are
                    // ignored, so the cut size is not reset.
                    if (!activity.isLoadingTemplate) return
                    val size = result.size
                    val width = size.width
                    val height = size.height
                    val context = AppContext.instance.context
                    // A zero dimension leaves the label empty; 1080 by 1920 gives "1080x1920px".
                    val sizeText = if (width != 0 && height != 0) "${width}x${height}px" else ""
                    val name = context.getString(R.string.key_origin_image)
                    val cutSize = CutSize(width, height, 2, sizeText, name, CutoutR.drawable.cutout_img_origin)
                    activity.cutSize = cutSize
                    // The second argument tells the view whether a template is set.
                    activity.binding.transformView.updateCutSize(cutSize, activity.cutoutTemplate != null)
                }

                is DataState.Success -> {
                    @Suppress("UNCHECKED_CAST")
                    val layers = result.data as List<TemplateLayer>?
                    if (layers == null) {
                        TemplateErrorHandler.handle(activity)
                        return
                    }
                    val transformView = activity.binding.transformView
                    // Items are appended straight to the view's list; refreshLayers after the loop
                    // redraws once for all of them.
                    val layerItems = transformView.layerItems
                    val canvasRect = transformView.canvasRect
                    for (templateLayer in layers) {
                        val bitmap = templateLayer.bitmap
                        val layer = CutoutLayer(
                            templateLayer.layerId,
                            templateLayer.layerType,
                            bitmap,
                            templateLayer.layerName,
                            templateLayer.width,
                            templateLayer.height,
                            isLocked = templateLayer.isLocked,
                            isBackground = templateLayer.isBackground,
                            isText = templateLayer.isText,
                            text = templateLayer.text
                        )
                        val layerItem = LayerItem(transformView, layer, canvasRect)
                        val cutSize = transformView.cutSize
                        // Map the template coordinates onto the canvas rect
                        val matrix = layerItem.matrix
                        matrix.reset()
                        val scaleX = canvasRect.width() / cutSize.width
                        val scaleY = canvasRect.height() / cutSize.height
                        matrix.postScale(scaleX, scaleY)
                        // Template x and y are the layer's centre: with scale 0.5, canvas left 20,
                        // x 400 and width 200, the centre lands at 220 and the translate puts the
                        // left edge at 220 − 50 = 170.
                        val x = templateLayer.x * scaleX + canvasRect.left
                        val y = templateLayer.y * scaleY + canvasRect.top
                        matrix.postTranslate(
                            x - templateLayer.width * scaleX / 2.0f,
                            y - templateLayer.height * scaleY / 2.0f
                        )
                        // Rotation is negated and pivots on the mapped centre, applied after scale
                        // and translate so the layer turns in place.
                        matrix.postRotate(-templateLayer.rotation, x, y)
                        // Copies the placement into savedMatrix so both matrices start equal.
                        layerItem.savedMatrix.set(matrix)
                        val shadow = templateLayer.shadow
                        if (shadow != null) {
                            val width = bitmap.width
                            val height = bitmap.height
                            // Shadow offsets are relative to the bitmap scaled down to at most 400px
                            var scale = 1.0f
                            // Example: a 1600x800 bitmap gives scale 400 / 1600 = 0.25, so an
                            // offsetX of 40 with scaleX 0.5 becomes 40 × 0.125 = 5.
                            if (width > 400 || height > 400) {
                                scale = if (width > height) {
                                    400 * 1.0f / width
                                } else {
                                    400 * 1.0f / height
                                }
                            }
                            // Blur is scaled by 0.6, and each offset combines the canvas scale
                            // with the bitmap scale.
                            layerItem.layer.shadowParams = ShadowParams(
                                shadow.blur * 0.6f,
                                shadow.color,
                                true,
                                shadow.offsetX * (scaleX * scale),
                                shadow.offsetY * (scaleY * scale),
                                shadow.opacity,
                                false,
                                false,
                                0.0f,
                                0.0f,
                                0.0f,
                                0.0f
                            )
                        } else {
                            // Layers without a template shadow get the manager's default shadow.
                            layerItem.layer.shadowParams = ShadowManager.instance.createDefaultShadow(null)
                        }
                        // Geometry is computed before shadow and outline are refreshed, and only
                        // then is the item added and the listener told of the ADD.
                        layerItem.measure()
                        layerItem.updateBounds()
                        layerItem.refreshShadow()
                        layerItem.refreshOutline()
                        layerItems.add(layerItem)
                        transformView.layerChangeListener?.onLayerChanged(layer, LayerAction.ADD)
                    }
                    transformView.refreshLayers()
                    // The main menu sheet is shown only once every layer is in place.
                    activity.binding.mainMenuSheetLayout.visibility = View.VISIBLE
                    activity.isLoadingTemplate = false
                }

                is DataState.Error -> {
                    // Only the throwable's message is logged, not its stack trace.
                    Logger.e("Load template error: " + result.throwable.message)
                    TemplateErrorHandler.handle(activity)
                }

                else -> {
                    // Every state not matched above makes the overlay's children visible and fades
                    // the loading view to transparent over 300 ms, with the hide listener given
                    // the helper.
                    val helper = activity.templateLoadingHelper
                    if (helper != null) {
                        val rootLayout = helper.rootLayout
                        val childCount = rootLayout.childCount
                        for (i in 0 until childCount) {
                            rootLayout.getChildAt(i).visibility = View.VISIBLE
                        }
                        helper.loadingView.animate().alpha(0.0f).setDuration(300L)
                            .setListener(TemplateLoadingHideListener(helper)).start()
                    }
                }
            }
        }
    }
}
