/*
 * Routes a UiState<RetouchResult> to callbacks. Success with non-null data goes to onSuccess,
 * which is followed by a free-trial point request. Failure is logged and passed to onError wrapped
 * in a new Exception. Empty calls onFinish. Any other state, or Success with null data, does
 * nothing.
 */
package retouch2

import taltalix.UiActionHandler
import app.cutout.coroutine.CutoutErrorHandler
import app.cutout.support.SupplierTask
import app.user.FreeTrialManager
import model.RetouchResult
import payment.google.LogUtil
import app.state.UiState

class StartRetouchContinuation(
    val onSuccess: UiActionHandler,
    val viewModel: ImageRetouchViewModel,
    val onError: CutoutErrorHandler,
    val onFinish: SupplierTask
) : suspend (UiState<RetouchResult>) -> Unit {
    override suspend fun invoke(p1: UiState<RetouchResult>) {
        if (p1 is UiState.Success) {
            val data = (p1 as UiState.Success<RetouchResult>).data ?: return
            onSuccess.invoke(data)
            FreeTrialManager.Companion.getInstance().requestFreeTrialPoint()
        } else if (p1 is UiState.Failure) {
            LogUtil.logError(viewModel.simpleName, StringBuilder("Retouch image error: "), (p1 as UiState.Failure).error)
            onError.invoke(Exception((p1 as UiState.Failure).error))
        } else if (p1 is UiState.Empty) {
            onFinish.invoke()
        }
    }
}
