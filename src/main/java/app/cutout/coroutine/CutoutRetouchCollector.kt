package app.cutout.coroutine

import android.content.Context
import app.bitmap2.CacheInfo
import app.bitmap3.ToastHelper
import payment.google.LogUtil
import app.state.UiState
import com.melvovan.drararix.lib.base.R

/**
 * Handles the result of a cutout retouch operation.
 *
 * This class is responsible for processing the state of the retouch operation,
 * logging errors, and updating the UI based on success or failure.
 *
 * @property context The context used to access resources and display toasts.
 * @property analytics Supplies the tag used when logging retouch errors.
 * @property onSuccess Callback invoked when the retouch operation is successful.
 * @property onErrorMessage Callback invoked when there is an error during the retouch operation.
 */
class CutoutRetouchCollector(
    private val context: Context,
    private val analytics: CutoutAnalytics,
    private val onSuccess: (CacheInfo) -> Unit,
    private val onErrorMessage: (String) -> Unit,
) {

    /**
     * Processes the state of the retouch operation.
     *
     * Calls the appropriate callback with the result or error message
     * and logs failures.
     *
     * @param state The state of the retouch operation, wrapped in a [UiState].
     */
    suspend fun emit(state: UiState<CacheInfo>) {
        // A Success with null data is dropped silently: no callback, toast or log.
        if (state is UiState.Success) {
            val cacheInfo = state.data ?: return
            onSuccess(cacheInfo)
        } else if (state is UiState.Failure) {
            // On failure the user sees a toast, and onErrorMessage gets the same fixed resource
            // text, never the error's own message.
            val error = context.getString(R.string.key_process_error)
            ToastHelper.showSimpleToast(context, error)
            onErrorMessage(context.getString(R.string.key_process_error))
            // Logged only after both UI notifications. Other UiState kinds do nothing.
            LogUtil.logError(
                tag = analytics.tag,
                message = "Cutout AI remove error: ",
                throwable = state.error,
            )
        }
    }
}
