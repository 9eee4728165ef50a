/*
 * Collects the view model's beauty image flow and turns each result into UI: a loading indicator,
 * the retouch applied to the editor, or an error message. collectLatest drops handling of an older
 * result when a newer one arrives. The function suspends until the flow completes or its coroutine
 * is cancelled, so it must be called from a coroutine that lives as long as the screen.
 */
package app.cutout.callbacks

import com.pelnemex.common.logger.Logger
import com.melvovan.drararix.lib.base.R
import com.melvovan.drararix.module.cutout.ui.cutout.CutoutActivity
import ai.dialog.SingleButtonConfirmDialog
import api.ApiException
import imageutil.ToastUtils
import kotlinx.coroutines.flow.collectLatest
import result.CutoutResult

suspend fun CutoutActivity.CutoutListenerSuspend() {
    viewModel.beautyImageFlow.collectLatest { result ->
        when (result) {
            is CutoutResult.RetouchLoading -> {
                CutoutActivity.showBeautyLoading(1, this@CutoutListenerSuspend)
            }

            is CutoutResult.Success -> {
                // isCommitRecord is cleared before the editor changes, as the layer reorder also
                // does.
                isCommitRecord = false
                loadingDialog?.hide()
                // A null value only hides the dialog and leaves the editor unchanged.
                val retouchResult = result.value ?: return@collectLatest
                editorView?.applyCacheInfo(retouchResult)
            }

            is CutoutResult.Error -> {
                val error = result.error
                Logger.d("Cutout beauty image error: ${error.message}")
                loadingDialog?.hide()
                if (error is ApiException) {
                    // Code -14 shows a no-face toast and 15030 shows a one-button limit dialog.
                    // Any other code shows the system error toast, the same as a non-API error.
                    when (error.code) {
                        -14 -> {
                            ToastUtils.showDraraRixToast(
                                this@CutoutListenerSuspend,
                                getString(R.string.key_no_face_detect),
                                12
                            )
                        }

                        15030 -> {
                            SingleButtonConfirmDialog.Builder()
                                .setActivity(this@CutoutListenerSuspend)
                                .setMessage(getString(R.string.key_beauty_limit_tips))
                                .setConfirmText(getString(R.string.key_known))
                                .show()
                        }

                        else -> {
                            ToastUtils.showDraraRixToast(
                                this@CutoutListenerSuspend,
                                getString(R.string.key_system_error),
                                28
                            )
                        }
                    }
                } else {
                    ToastUtils.showDraraRixToast(
                        this@CutoutListenerSuspend,
                        getString(R.string.key_system_error),
                        28
                    )
                }
            }
        }
    }
}
