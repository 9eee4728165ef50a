/*
 * Collects the menu view model's enhance state flow and routes each CutoutResult by whether the
 * activity already has an enhanceModelView. When the view exists, success passes an
 * EnhanceImageInfo to it through applyResult, and errors call setProcessing on it. When the view
 * is absent, the export loading overlay is hidden; success then opens a PhotoEnhanceLayout stored
 * as activeDialog, and errors show a confirm dialog. A ForceLoginException shows the force-login
 * dialog in both cases.
 */
package app.cutout.callbacks

import app.ai.model.EnhanceImageInfo
import app.batch.BitmapRequest
import ai.dialog.SingleButtonConfirmDialog
import app.bitmap3.ToastHelper
import app.core.FlowUtils
import app.cutout.enhance3.PhotoEnhanceLayout
import app.exception.ForceLoginException
import com.pelnemex.common.logger.Logger
import com.melvovan.drararix.lib.base.R.string
import com.melvovan.drararix.module.cutout.databinding.CutoutActivityBinding
import com.melvovan.drararix.module.cutout.ui.cutout.CutoutActivity
import result.CutoutResult

class ObserveEnhanceListener(private val activity: CutoutActivity) {

    suspend fun observe() {
        val em = activity.menuViewModel
        FlowUtils.collect(em.enhanceStateFlow, EnhanceStateCollector(activity)::emit)
    }

    class EnhanceStateCollector(
        private val activity: CutoutActivity
    ) {

        suspend fun emit(value: CutoutResult<*>) {
            when (value) {
                is CutoutResult.RetouchLoading -> {
                    // The tip with mode 0 is shown only while no enhance view exists. A retouch
                    // start with the view already open shows nothing here.
                    if (activity.enhanceModelView == null) {
                        CutoutActivity.showInPaintingTip(0, activity)
                    }
                }

                is CutoutResult.Progress -> {}

                is CutoutResult.Success -> {
                    // isPointConsumed is reset before the null check, so even a result without
                    // data clears it.
                    activity.isPointConsumed = false
                    // The task's result: the layer's picture and the enhanced one, with their cache paths.
                    val request = value.data as BitmapRequest? ?: return
                    val success = EnhanceImageInfo(
                        originalImageKey = request.bitmapPath,
                        originalImageBitmap = request.bitmap,
                        enhanceImageKey = request.resultPath,
                        enhanceImageBitmap = request.resultBitmap
                    )
                    val enhanceView = activity.enhanceModelView
                    if (enhanceView != null) {
                        // 提取当前可见图层 bitmap → 作为原图传入 EnhanceImageInfo
                        val currentLayer = (activity.binding as CutoutActivityBinding)
                            .transformView.currentLayer
                        val originalBitmap = currentLayer?.layerBitmap
                        // The original bitmap from the request is replaced with the transform
                        // view's current layer bitmap, which is null when there is no current
                        // layer. copy keeps the other three fields from the request.
                        val originalInfo = success.copy(originalImageBitmap = originalBitmap)
                        activity.enhanceModelView?.applyResult(originalInfo)
                    } else {
                        // 无增强视图 → 关闭加载遮罩并创建 PhotoEnhanceLayout
                        val exportLoadingOverlay = activity.exportLoadingOverlay
                        if (exportLoadingOverlay != null) {
                            exportLoadingOverlay.hide()
                        }

                        // 再次提取当前可见图层 bitmap（原图）传入 PhotoEnhanceLayout
                        val visibleLayer = (activity.binding as CutoutActivityBinding).transformView.currentLayer
                        val layerEnhanceInfo = success.copy(
                            originalImageBitmap = visibleLayer?.layerBitmap
                        )

                        // The new layout is kept as activeDialog. ActiveDialogReset and
                        // CutoutInfoListener are each given the activity, and a NoOpResultCallback
                        // is passed as the last argument.
                        activity.activeDialog = PhotoEnhanceLayout(
                            activity, (activity.binding as CutoutActivityBinding).rootView, layerEnhanceInfo,
                            0, activity.getDefaultPadding(), ActiveDialogReset(activity),
                            CutoutInfoListener(activity), NoOpResultCallback()
                        )
                    }
                }

                is CutoutResult.Error -> {
                    val error = value.error
                    // The error message is logged before any UI handling; a null message is logged
                    // as the text null.
                    Logger.d("Enhance image error: ${error.message}")

                    val enhanceView = activity.enhanceModelView
                    // withNoEnhance is a constant false, so setProcessing always receives false
                    // before the error is reported.
                    val withNoEnhance = false
                    if (enhanceView != null) {
                        enhanceView.setProcessing(withNoEnhance)
                        if (error is ForceLoginException) {
                            activity.showForceLoginDialog(true)
                        } else {
                            // Toast 提示处理失败
                            val errorMsg = activity.getString(string.key_process_error)
                            ToastHelper.showScreenshotToast(activity, errorMsg, 28)
                        }
                    } else {
                        // 无增强视图 → 关闭加载遮罩
                        val exportLoadingOverlay = activity.exportLoadingOverlay
                        if (exportLoadingOverlay != null) {
                            exportLoadingOverlay.hide()
                        }
                        if (error is ForceLoginException) {
                            activity.showForceLoginDialog(true)
                        } else {
                            // 弹出 AI 处理失败对话框
                            val builder = SingleButtonConfirmDialog.Builder()
                            builder.activity = activity
                            builder.message = activity.getString(string.key_ai_painting_error)
                            builder.confirmText = activity.getString(string.key_confirm1)
                            builder.build()
                        }
                    }
                }

                else -> {}
            }
        }
    }
}
