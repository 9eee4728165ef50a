/*
 * Routes one CutoutResult from photo enhancement to the matching UI callback.
 */
package app.enhance

import app.cutout.enhance.PreviewSetupHandler
import app.cutout.enhance.ProgressCallback
import app.cutout.result.CutoutResult
import com.pelnemex.common.logger.Logger
import com.melvovan.drararix.module.cutout.ui.enhance.PhotoEnhancePreviewActivity
import ui.callbacks.UiEventHandler

suspend fun enhancePhotoLambda(
    it: CutoutResult,
    onProgress: ProgressCallback,
    onSuccess: UiEventHandler,
    viewModel: PhotoEnhanceViewModel,
    failureHandler: PreviewSetupHandler,
    activity: PhotoEnhancePreviewActivity,
) {
    when (it) {
        is CutoutResult.Error -> {
            Logger.c(
                viewModel.tag,
                "enhance photo error: ${it.throwable}"
            )
            // The error is logged, reported through the view model, and the value returned by the
            // report is passed to failureHandler.
            viewModel.reportFailure(activity, it.throwable, 0).also(failureHandler)
        }

        is CutoutResult.Progress -> {
            onProgress(it.progress)
        }

        is CutoutResult.Success -> {
            // A success with no result returns without calling onSuccess, so the UI gets no signal
            // for it.
            it.result ?: return
            Logger.d("devlog", "enhance photo success: ${it.result}")
            onSuccess(it.result)
        }

        else -> {
        }
    }
}
