/*
 * Collects the cutout view model's template state flow and turns each state into UI work on the
 * CutoutActivity. The initial empty state builds a loading overlay over the main layout once, and
 * only when a template is set. Loading, success and failure states each go to a new
 * TemplateStateApplier. Any other state reveals the overlay root's children and fades the loading
 * view out. The overlay reference kept on the activity is the state these steps share: it is
 * created only while absent, and the fade step does nothing if it was never created.
 */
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

class LoadTemplateFromCache(private val activity: CutoutActivity) {

    /**
     * Every value from templateState is passed to the emit of a single TemplateCacheCollector,
     * which is built before collection starts.
     */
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
                        // With no template, the empty state creates no overlay. Later states then
                        // find templateLoadingOverlay null, so the fade branch is skipped.
                        val template = activity.template
                        if (template != null) {
                            // The cast assumes the activity's binding is a CutoutActivityBinding.
                            // Any other binding type throws ClassCastException here.
                            val mainLayout = (activity.binding as CutoutActivityBinding).mainLayout
                            val callback = TemplateLoadingCallback(activity, 2)
                            activity.templateLoadingOverlay = TemplateLoadingOverlay(mainLayout, template, callback)
                        }
                    }
                }

                is UiState.Loading -> TemplateStateApplier(activity).applySize(value)

                is UiState.Success -> TemplateStateApplier(activity).applyLayers(value)

                is UiState.Failure -> TemplateStateApplier(activity).fail(value)

                else -> {
                    // 显示主布局内容并淡出加载遮罩
                    val overlay = activity.templateLoadingOverlay
                    if (overlay != null) {
                        val container = overlay.rootLayout
                        val childCount = container.childCount
                        // The overlay root's children are made visible before the fade starts, so
                        // the content is shown while the loading view animates to alpha 0 over 300
                        // ms. TemplateLoadingAnimListener is given the overlay for the animation
                        // callbacks.
                        for (i in 0 until childCount) {
                            container.getChildAt(i).visibility = View.VISIBLE
                        }
                        val loadingView: TemplateLoadingView = overlay.loadingView
                        loadingView.animate().alpha(0f).setDuration(300L)
                            .setListener(TemplateLoadingAnimListener(overlay)).start()
                    }
                }
            }
        }
    }
}
