/*
 * Collects the enhance view model's result flow and reports progress and outcome through one of
 * two UIs: the enhance panel when the activity has one, otherwise a processing dialog followed by
 * a result dialog. Start and Progress act only on the dialog path. Success clears isEnhancing and
 * shows the result with the current layer's bitmap. Error stops the panel's loading or closes the
 * dialog, then shows either the quota dialog or an error message. Unlisted states are ignored.
 */
package app.cutout.callbacks

import com.pelnemex.common.logger.Logger
import com.melvovan.drararix.lib.base.R
import com.melvovan.drararix.module.cutout.ui.cutout.CutoutActivity
import dialog.TipsDialog
import enhance.EnhanceResultDialog
import exception.QuotaException
import kotlinx.coroutines.flow.collectLatest
import process.ProcessInfo
import state.DataState
import imageutil.ToastUtils

class ObserveEnhanceCoroutine(val activity: CutoutActivity) {
    suspend operator fun invoke() {
        val enhanceViewModel = activity.enhanceViewModel
        val handler = EnhanceResultHandler(activity)
        enhanceViewModel.enhanceResultFlow.collectLatest { result ->
            handler(result)
        }
    }

    class EnhanceResultHandler(val activity: CutoutActivity) {
        suspend operator fun invoke(result: DataState<*>) {
            when (result) {
                is DataState.Start -> {
                    if (activity.enhancePanel == null) {
                        // The dialog is shown only when no panel exists, so the panel path never
                        // opens it.
                        CutoutActivity.showProcessingDialog(0, activity)
                    }
                }

                is DataState.Progress -> {
                    if (activity.enhancePanel == null) {
                        val processingDialog = activity.processingDialog
                        if (processingDialog != null) {
                            val progress = result.progress
                            val progressFormat = processingDialog.progressFormat
                            // Progress text is skipped while the dialog has no format string.
                            if (progressFormat != null) {
                                processingDialog.binding.percentTv.text = String.format(progressFormat, progress)
                            }
                        }
                    }
                }

                is DataState.Success -> {
                    // isEnhancing is cleared before the null check, so a Success with null data
                    // still ends the enhancing state but shows nothing.
                    activity.isEnhancing = false
                    val info = result.data as ProcessInfo? ?: return
                    val enhancePanel = activity.enhancePanel
                    if (enhancePanel != null) {
                        val currentLayer = activity.binding.transformView.currentLayer
                        val bitmap = currentLayer?.layerBitmap
                        // The info is copied with the current layer's bitmap, which is null when
                        // no layer is selected.
                        activity.enhancePanel?.updateResult(info.copy(bitmap = bitmap))
                    } else {
                        activity.processingDialog?.dismiss()
                        val currentLayer = activity.binding.transformView.currentLayer
                        val newInfo = info.copy(bitmap = currentLayer?.layerBitmap)
                        val rootView = activity.binding.rootView
                        // The dialog is kept on the activity and given the bar heights to lay out
                        // around the system bars; confirm, cancel and dismiss each go to their own
                        // callback.
                        activity.enhanceResultDialog = EnhanceResultDialog(
                            activity,
                            rootView,
                            newInfo,
                            activity.statusBarHeight,
                            activity.navigationBarHeight,
                            EnhanceConfirmCallback(activity, 0),
                            EnhanceCancelCallback(activity),
                            EnhanceDismissCallback()
                        )
                    }
                }

                is DataState.Error -> {
                    val throwable = result.throwable
                    Logger.d("Enhance image error: " + throwable.message)
                    val enhancePanel = activity.enhancePanel
                    if (enhancePanel != null) {
                        enhancePanel.showLoading(false)
                        // Quota failures open the quota dialog on both paths; other errors differ,
                        // with a toast for the panel and a tips dialog otherwise.
                        if (throwable is QuotaException) {
                            activity.showQuotaDialog(true)
                        } else {
                            ToastUtils.show(activity, activity.getString(R.string.key_process_error))
                        }
                    } else {
                        activity.processingDialog?.dismiss()
                        if (throwable is QuotaException) {
                            activity.showQuotaDialog(true)
                        } else {
                            val builder = TipsDialog.Builder()
                            builder.activity = activity
                            builder.message = activity.getString(R.string.key_ai_painting_error)
                            builder.confirmText = activity.getString(R.string.key_confirm1)
                            builder.show()
                        }
                    }
                }

                else -> {
                }
            }
        }
    }
}
