/*
 * Maps a Result to two callbacks. onSuccess runs only when the call succeeded and its value is
 * exactly true.
 */
package app.feedback.logic

import account.ui.listeners.SwitchConsumer
import account.ui.listeners.SwitchThunk
import app.error.AppException
import app.error.Result

class UploadSuccessHandler(val onSuccess: SwitchThunk, val onFailure: SwitchConsumer) :
    Function1<Any, Unit> {
    override fun invoke(result: Any) {
        result as Result<*, *>
        if (result.isSuccess) {
            // A successful result whose value is false, null or anything else becomes an
            // AppException with code 3.
            if (result.value == true) {
                onSuccess()
            } else {
                onFailure(AppException("postMsgAndFile error !", 3))
            }
        } else {
            onFailure(result.exception)
        }
    }
}
