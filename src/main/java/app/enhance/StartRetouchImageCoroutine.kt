/*
 * Routes a CutoutResult from the retouch step: success data goes to the success handler, while
 * errors show a toast, notify the error callback and are logged.
 */
package app.enhance

import android.content.Context
import bitmapcache.RetouchResult
import app.cutout.enhance.EnhanceResultHandler
import com.melvovan.drararix.lib.base.R
import cutout.vm.LayerOrStringCallback
import imageutil.ToastUtils
import logging.ErrorLogger
import state.CutoutResult

fun startRetouchImageCoroutine(
    result: CutoutResult<*>,
    onSuccess: EnhanceResultHandler,
    context: Context,
    onError: LayerOrStringCallback,
    viewModel: PhotoEnhanceViewModel
) {
    when (result) {
        is CutoutResult.Success -> {
            // A null payload ends the call without invoking onSuccess.
            val result = result.data as RetouchResult? ?: return
            onSuccess.invoke(result)
        }

        is CutoutResult.Error -> {
            // The toast and the error callback both use the same localized message.
            ToastUtils.showToastWithBackground(
                context,
                context.getString(R.string.key_process_error)
            )
            onError.invoke(context.getString(R.string.key_process_error))
            val tag = viewModel.tag
            // The error is logged under the view model's tag, with the exception attached.
            ErrorLogger.logError(tag, StringBuilder("Cutout AI remove error: "), result.exception)
        }

        else -> {}
    }
}
