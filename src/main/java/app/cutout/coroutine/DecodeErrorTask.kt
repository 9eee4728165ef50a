package app.cutout.coroutine

import android.util.Log
import callback.CompleteAction
import app.exception.FileValidationException
import app.cutout.callbacks.ActivityAction
import app.user.UserManager

class DecodeErrorTask(
    private val onNetworkError: ActivityAction,
    private val onComplete: CompleteAction,
) {
    /**
     * Every error is logged. FileValidationException also calls onNetworkError, and the
     * pending-refresh check runs for all errors.
     */
    operator fun invoke(error: Throwable) {
        error.printStackTrace()
        Log.e("CutoutViewModel", "decodeBitmapFromUri error: $error")
        if (error is FileValidationException) {
            onNetworkError()
        }
        if (UserManager.getInstance().pendingRefresh) {
            onComplete()
        }
    }
}
