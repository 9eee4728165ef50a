/*
 * Handles a failed bitmap decode: logs the error, calls onNetworkError for a
 * FileValidationException, and calls onComplete only while a refresh is pending.
 */
package app.cutout.coroutine

import android.util.Log
import app.cutout2.FileValidationException
import app.user.UserManager

class DecodeErrorTask(
    private val onNetworkError: () -> Any?,
    private val onComplete: () -> Any?,
) {
    operator fun invoke(error: Throwable) {
        error.printStackTrace()
        Log.e("CutoutViewModel", "decodeBitmapFromUri error: $error")
        if (error is FileValidationException) {
            onNetworkError()
        }
        // This check runs for every error type, including after onNetworkError has run.
        if (UserManager.getInstance().pendingRefresh) {
            onComplete()
        }
    }
}
