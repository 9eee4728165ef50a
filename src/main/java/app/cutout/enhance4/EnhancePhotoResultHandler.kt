/*
 * Routes one photo-enhance UiState to a callback. Progress values go to onProgress. A non-null
 * success value is logged and passed to onSuccess. A failure is logged, then viewModel.logError
 * turns it into the argument for onError.
 */
package app.cutout.enhance4

import app.ai.model.EnhanceImageInfo
import app.state.UiState
import app.cutout.enhance2.PhotoEnhancePreviewLoader
import com.pelnemex.common.logger.Logger
import com.melvovan.drararix.module.cutout.ui.enhance.PhotoEnhancePreviewActivity
import payment.google.DispatchLambda
import payment.google.LogUtil
import payment.google.PurchaseResultHandler

suspend fun EnhancePhotoResultHandler(
    state: UiState<EnhanceImageInfo>,
    onProgress: DispatchLambda,
    onSuccess: PurchaseResultHandler,
    viewModel: PhotoEnhanceViewModel,
    onError: PhotoEnhancePreviewLoader,
    activity: PhotoEnhancePreviewActivity
) {
    when (state) {
        is UiState.Progress -> {
            onProgress.invoke(state.progress)
        }
        is UiState.Success -> {
            // A Success with a null value returns without calling any callback.
            val info = state.value ?: return
            Logger.d("dev_log", "enhance photo success: $info")
            onSuccess(info)
        }
        is UiState.Failure -> {
            LogUtil.logError(viewModel.tag, StringBuilder("enhance photo error: "), state.error)
            onError.invoke(viewModel.logError(activity, state.error, 0))
        }
    }
}
