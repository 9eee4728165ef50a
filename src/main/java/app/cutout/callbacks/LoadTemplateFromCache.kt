package app.cutout.callbacks

import android.view.View
import appcontext.AppContextHolder
import app.core.FlowUtils
import app.cutout.layer.LayerRenderer
import app.cutout.layer.LayerUpdateType
import app.cutout.support.TemplateLoadingAnimListener
import app.cutout.support.TemplateLoadingOverlay
import app.cutout3.CutoutHelper
import app.cutout4.TemplateLayer
import app.state.UiState
import app.providers.ActivityNavigator
import com.pelnemex.common.logger.Logger
import com.melvovan.common.cutout.data.ShadowParams
import com.melvovan.drararix.lib.base.R.string
import com.melvovan.drararix.module.cutout.R.drawable
import com.melvovan.drararix.module.cutout.data.CutSize
import com.melvovan.drararix.module.cutout.data.CutoutLayer
import com.melvovan.drararix.module.cutout.databinding.CutoutActivityBinding
import com.melvovan.drararix.module.cutout.ui.cutout.CutoutActivity
import com.melvovan.drararix.module.cutout.view.TemplateLoadingView
import cutout.ui.callbacks.TemplateLoadingCallback

/**
 * Collects the view model's template state and applies each state to the activity's loading
 * overlay, canvas size and layers.
 */
class LoadTemplateFromCache(private val activity: CutoutActivity) {

    suspend fun load() {
        val em = activity.cutoutViewModel
        FlowUtils.collect(em.templateState, TemplateCacheCollector(activity)::emit)
    }

    class TemplateCacheCollector(
        private val activity: CutoutActivity
    ) {
        /**
         * 处理模板加载状态流。
         *
         *   1. EmptyStateFlow → 显示 loading overlay
         *   2. Loading        → 设置模板原始尺寸到 CutSize
         *   3. Success        → 填充图层
         *   4. Failure        → 返回上一页
         *   5. 其它           → 显示主布局内容并淡出 overlay
         */
        suspend fun emit(value: UiState) {
            when (value) {
                is UiState.EmptyStateFlow -> {
                    // 初始状态 → 显示遮罩层
                    if (activity.templateLoadingOverlay == null) {
                        // The overlay is built at most once. An existing overlay skips this step,
                        // and no overlay is built while there is no template.
                        val template = activity.template
                        if (template != null) {
                            val mainLayout = (activity.binding as CutoutActivityBinding).mainLayout
                            val callback = TemplateLoadingCallback(activity, 2)
                            activity.templateLoadingOverlay = TemplateLoadingOverlay(mainLayout, template, callback)
                        }
                    }
                }

                is UiState.Loading -> {
                    // This only acts while a template apply is pending. Success clears the flag,
                    // so later Loading states cannot overwrite originCutSize.
                    if (!activity.pendingTemplateApply) return

                    // 保存模板原始尺寸
                    val loadingSize = value.size
                    val width = loadingSize.width
                    val height = loadingSize.height
                    val appContext = AppContextHolder.instance.context
                    val tpl = activity
                    // The label stays empty unless both sides are non-zero. For example, 1080 by
                    // 1920 gives "1080x1920px".
                    val label = if (width != 0 && height != 0) "${width}x${height}px" else ""
                    val cutSize = CutSize(
                        width, height, 2,
                        label,
                        appContext.getString(string.key_origin_image),
                        drawable.cutout_img_origin
                    )
                    tpl.originCutSize = cutSize
                    (activity.binding as CutoutActivityBinding).transformView.setCutSize(cutSize, activity.template != null)
                }

                is UiState.Success -> {
                    // A null layer list is handled like a failure and leaves the screen. The cast
                    // does not check element types.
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
                            layerName = name,
                            layerWidth = width,
                            layerHeight = height,
                            obtainLayerBitmap = canReplace,
                            mCanTouch = isBg,
                            mCanLock = isTemplate,
                            name = templateSrc
                        )

                        val rendererView = transformView
                        val renderer = LayerRenderer(rendererView, cutoutLayer, cutRect)

                        // 按画布缩放系数计算图层变换矩阵
                        val cutSize = rendererView.cutSize
                        val renderMatrix = renderer.drawMatrix
                        // The matrix is reset so the post-operations below compose from identity,
                        // in the order scale, translate, rotate.
                        renderMatrix.reset()
                        // This is the canvas-to-view scale per axis. For example, a cutRect 540
                        // wide over a cutSize width of 1080 gives 0.5.
                        val scaleX = cutRect.width() / cutSize.width
                        val scaleY = cutRect.height() / cutSize.height
                        renderMatrix.postScale(scaleX, scaleY)
                        // Template center coordinates are in cutSize pixels. For example, centerX
                        // 400 at scale 0.5 lands 200 to the right of cutRect.left.
                        val targetCenterX = cutRect.left + layer.centerX * scaleX
                        val targetCenterY = cutRect.top + layer.centerY * scaleY
                        // 平移使缩放后的图层以目标点为中心
                        val translateFromCenterX = targetCenterX - width * scaleX / 2f
                        // This shifts the scaled layer so its center sits on the target. A layer
                        // 600 wide at scale 0.5 becomes 300 wide, so its left edge is
                        // targetCenterX minus 150.
                        val translateFromCenterY = targetCenterY - height * scaleY / 2f
                        renderMatrix.postTranslate(translateFromCenterX, translateFromCenterY)
                        // Rotation comes last and pivots on the target center, so the layer turns
                        // in place. The template angle is negated.
                        renderMatrix.postRotate(-layer.rotation, targetCenterX, targetCenterY)
                        val saveMatrix = renderer.savedMatrix
                        // set copies the values, so savedMatrix keeps this start state when
                        // drawMatrix changes later.
                        saveMatrix.set(renderMatrix)

                        // 设置阴影参数
                        val shadow = layer.shadow
                        if (shadow != null) {
                            // Shadow offsets are scaled as if the bitmap's longer side were capped
                            // at 400. For example, 800x600 gives 400/800 = 0.5, and 300x200 keeps
                            // 1.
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
                            // Only the offsets take the canvas scale; the blur radius does not.
                            val sparams = ShadowParams(
                                blurRadius = shadow.blurRadius * 0.6f,
                                color = shadow.color,
                                enabled = true,
                                offsetX = shadow.offsetX * (scaleX * optimalScale),
                                offsetY = shadow.offsetY * (scaleY * optimalScale),
                                opacity = shadow.opacity,
                                inner3 = 0f, inner4 = 0f, inner5 = 0f, inner6 = 0f
                            )
                            shadowRenderer.shadowParams = sparams
                        } else {
                            val shadowRenderer = renderer.layer
                            // Layers without a template shadow get the default from
                            // copyShadowParams(null), which is called after prepare().
                            CutoutHelper.holder.prepare()
                            val defaultShadow = CutoutHelper.copyShadowParams(null)
                            shadowRenderer.shadowParams = defaultShadow
                        }

                        // Matrices, layout and caches are updated before the renderer is added to
                        // the list and the listener is told.
                        renderer.updateMatrices()
                        renderer.refreshLayout()
                        renderer.clearCaches()
                        renderer.syncLayerState()

                        val layersList = resultLayers
                        val appliedRenderer = renderer
                        layersList.add(appliedRenderer)
                        val listener = transformView.transformActionListener
                        if (listener != null) {
                            // The listener gets one ADD call per template layer.
                            listener.updateLayer(cutoutLayer, LayerUpdateType.ADD)
                        }
                    }
                    // The layer record is saved once, after all template layers are added, not
                    // once per layer.
                    transformView.saveLayerRecord()

                    (activity.binding as CutoutActivityBinding).mainMenuSheetLayout.visibility = View.VISIBLE
                    // The flag is cleared only after the layers are added. Failure and a null list
                    // leave it set.
                    activity.pendingTemplateApply = false
                }

                is UiState.Failure -> {
                    Logger.e("Load template error: ${value.throwable.message}")
                    ActivityNavigator.navigateBack(activity)
                }

                else -> {
                    // 显示主布局内容并淡出加载遮罩
                    val overlay = activity.templateLoadingOverlay
                    if (overlay != null) {
                        val container = overlay.rootLayout
                        val childCount = container.childCount
                        for (i in 0 until childCount) {
                            container.getChildAt(i).visibility = View.VISIBLE
                        }
                        val loadingView: TemplateLoadingView = overlay.loadingView
                        // Children are made visible before the 300 ms fade, so the content shows
                        // through as the loading view goes to alpha 0.
                        loadingView.animate().alpha(0f).setDuration(300L)
                            .setListener(TemplateLoadingAnimListener(overlay)).start()
                    }
                }
            }
        }
    }
}
