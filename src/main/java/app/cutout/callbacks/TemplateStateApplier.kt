/*
 * Turns the three states of a template load into editor changes, sharing the pendingTemplateApply
 * flag with the activity. applySize runs on each Loading state while the flag is set and gives
 * both the activity and the canvas a cut size of the template's width and height. applyLayers runs
 * on Success and places each template layer using the canvas's current cut size, so it relies on
 * applySize having run first; it then clears the flag. fail logs the error and leaves the screen.
 */
package app.cutout.callbacks

import app.cutout.layer.LayerRenderer
import app.cutout.layer.LayerUpdateType
import app.cutout3.CutoutHelper
import app.cutout4.TemplateLayer
import app.providers.ActivityNavigator
import app.state.UiState
import appcontext.AppContextHolder
import com.melvovan.common.cutout.data.ShadowParams
import com.melvovan.drararix.lib.base.R.string
import com.melvovan.drararix.module.cutout.R.drawable
import com.melvovan.drararix.module.cutout.data.CutSize
import com.melvovan.drararix.module.cutout.data.CutoutLayer
import com.melvovan.drararix.module.cutout.databinding.CutoutActivityBinding
import com.melvovan.drararix.module.cutout.ui.cutout.CutoutActivity
import com.pelnemex.common.logger.Logger
import android.view.View

/**
 * Applies the states of a template's loading to the editor: its size to the canvas, its layers
 * onto the canvas, a failure by leaving the screen.
 */
class TemplateStateApplier(private val activity: CutoutActivity) {

    fun applySize(value: UiState.Loading<*>) {
        // This only acts while a template apply is pending. Success clears the flag,
        // so later Loading states cannot overwrite cutSize.
        if (!activity.pendingTemplateApply) return

        // 保存模板原始尺寸
        val loadingSize = value.size
        val width = loadingSize.width
        val height = loadingSize.height
        val appContext = AppContextHolder.instance.context
        val tpl = activity
        // If either side is 0 the label is empty; 1080 by 1920 gives "1080x1920px".
        val label = if (width != 0 && height != 0) "${width}x${height}px" else ""
        // Type 2, labelled by the origin-image string and drawn with the origin icon.
        val cutSize = CutSize(
            width, height, 2,
            label,
            appContext.getString(string.key_origin_image),
            drawable.cutout_img_origin
        )
        // The activity and the canvas hold the same CutSize object; the flag passed to the canvas
        // is true only when the activity has a template.
        tpl.cutSize = cutSize
        (activity.binding as CutoutActivityBinding).transformView.setCutSize(cutSize, activity.template != null)
    }

    fun applyLayers(value: UiState.Success<*>) {
        // A null list leaves the screen before any layer is built, and pendingTemplateApply stays
        // set.
        val templateData = value.value as List<TemplateLayer>? ?: run {
            ActivityNavigator.navigateBack(activity)
            return
        }
        val transformView = (activity.binding as CutoutActivityBinding).transformView
        val resultLayers = transformView.layers
        val cutRect = transformView.cutRect

        // for-each loop: each TemplateLayer data layer creates LayerRenderer
        for (layer in templateData) {
            // Extract all TemplateLayer fields:
            val layerId = layer.layerId
            val bitmap = layer.layerBitmap
            val layerType = layer.layerType
            val name = layer.name
            val width = layer.layerWidth
            val height = layer.layerHeight
            val isBg = layer.isTemplateBg
            val isTemplate = layer.isTemplateLayer
            val canReplace = layer.canReplace
            val templateSrc = layer.cutoutCachePath

            // Construct CutoutLayer for LayerRenderer:
            val cutoutLayer = CutoutLayer(
                layerId = layerId,
                layerType = layerType,
                layerBitmap = bitmap,
                name = name,
                layerWidth = width,
                layerHeight = height,
                canReplace = canReplace,
                isTemplateBg = isBg,
                isTemplateLayer = isTemplate,
                cutoutCachePath = templateSrc
            )

            val rendererView = transformView
            val renderer = LayerRenderer(rendererView, cutoutLayer, cutRect)

            // 按画布缩放系数计算图层变换矩阵
            val cutSize = rendererView.cutSize
            val renderMatrix = renderer.drawMatrix
            renderMatrix.reset()
            // Converts template pixels to canvas pixels: a cutRect 540 wide over a cut size 1080
            // wide gives scaleX 0.5.
            val scaleX = cutRect.width() / cutSize.width
            val scaleY = cutRect.height() / cutSize.height
            renderMatrix.postScale(scaleX, scaleY)
            // With cutRect.left 20, centerX 540 and scaleX 0.5, the layer centre lands at 290.
            val targetCenterX = cutRect.left + layer.centerX * scaleX
            val targetCenterY = cutRect.top + layer.centerY * scaleY
            // 平移使缩放后的图层以目标点为中心
            val translateFromCenterX = targetCenterX - width * scaleX / 2f
            val translateFromCenterY = targetCenterY - height * scaleY / 2f
            renderMatrix.postTranslate(translateFromCenterX, translateFromCenterY)
            // Rotation comes last and turns about the placed centre by the template's angle
            // negated, so the centre does not move.
            renderMatrix.postRotate(-layer.rotation, targetCenterX, targetCenterY)
            val saveMatrix = renderer.savedMatrix
            // The saved matrix starts out equal to the draw matrix.
            saveMatrix.set(renderMatrix)

            // 设置阴影参数
            val shadow = layer.layerShadow
            if (shadow != null) {
                // optimalScale is the factor that brings the bitmap's longer side down to 400: a
                // 1600x800 bitmap gives 0.25, while a 300x200 one keeps 1.
                val optimalBlurRadius = 400
                val imgWidth = bitmap.width
                val imgHeight = bitmap.height
                var optimalScale = 1f
                if (imgWidth > optimalBlurRadius || imgHeight > optimalBlurRadius) {
                    optimalScale = if (imgWidth > imgHeight) {
                        optimalBlurRadius * 1f / imgWidth
                    } else {
                        optimalBlurRadius * 1f / imgHeight
                    }
                }
                val shadowRenderer = renderer.layer
                // The offsets are scaled by both the canvas scale and optimalScale, the blur only
                // by 0.6, and enabled is always true for a template shadow.
                val sparams = ShadowParams(
                    blur = shadow.shadowBlur * 0.6f,
                    color = shadow.shadowColor,
                    enabled = true,
                    offsetX = shadow.shadowOffsetX * (scaleX * optimalScale),
                    offsetY = shadow.shadowOffsetY * (scaleY * optimalScale),
                    opacity = shadow.shadowOpacity
                )
                shadowRenderer.shadowParams = sparams
            } else {
                val shadowRenderer = renderer.layer
                // Layers without a template shadow get the default from
                // copyShadowParams(null).
                val defaultShadow = CutoutHelper.instance.copyShadowParams(null)
                shadowRenderer.shadowParams = defaultShadow
            }

            // Called only after the matrices and the shadow params are in place.
            renderer.updateMatrices()
            renderer.updateTemplateAlpha()
            renderer.clearCaches()
            renderer.saveTransformState()

            val layersList = resultLayers
            val appliedRenderer = renderer
            // Each renderer is added straight to the canvas's list, and the listener, when one is
            // set, receives an ADD for every layer.
            layersList.add(appliedRenderer)
            val listener = transformView.transformActionListener
            if (listener != null) {
                listener.updateLayer(cutoutLayer, LayerUpdateType.ADD)
            }
        }
        // Called once after the loop rather than once per layer.
        transformView.saveLayerRecord()

        (activity.binding as CutoutActivityBinding).mainMenuSheetLayout.visibility = View.VISIBLE
        // The menu shows and the flag clears only after every layer is on the canvas.
        activity.pendingTemplateApply = false
    }

    fun fail(value: UiState.Failure<*>) {
        // If the throwable is null, the log message reads "null".
        Logger.e("Load template error: ${value.throwable?.message}")
        ActivityNavigator.navigateBack(activity)
    }
}
