/*
 * Handles the retouch result. A success hands its cache info to the dialog handler. A failure
 * shows a toast, passes the same message to the error callback and logs the throwable.
 */
package app.cutout.enhance4

import android.content.Context
import app.bitmap2.CacheInfo
import app.bitmap3.ToastHelper
import app.cutout.enhance.DialogResultHandler
import app.cutout.enhance2.EnhanceMessageCallback
import app.enhance.PhotoEnhanceViewModel
import app.state.UiState
import com.melvovan.drararix.lib.base.R
import payment.google.LogUtil

class PhotoRetouchResultHandler(
    private val onResult: DialogResultHandler, private val context: Context, private val onError: EnhanceMessageCallback,
    private val viewModel: PhotoEnhanceViewModel
) : suspend (UiState<CacheInfo?>) -> Unit {
    override suspend fun invoke(uiState: UiState<CacheInfo?>) {
        when (uiState) {
            is UiState.Success -> {
                // If a success carries a null cache info, the handler returns without calling
                // onResult.
                val cacheInfo = uiState.value ?: return
                onResult.invoke(cacheInfo)
            }

            is UiState.Failure -> {
                // On failure the toast, the callback and the log run in that order; any other
                // state does nothing.
                ToastHelper.showSimpleToast(
                    context,
                    context.getString(R.string.key_process_error),
                )
                onError.invoke(
                    context.getString(R.string.key_process_error)
                )

                LogUtil.logError(
                    viewModel.className, StringBuilder("Cutout AI remove error: "), uiState.throwable
                )
            }

            else -> Unit
        }
    }
}
