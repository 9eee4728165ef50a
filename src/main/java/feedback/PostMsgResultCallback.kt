/*
 * Counts a Result as success only when it succeeded with the value true; any other successful
 * value becomes an AppException with code 3, sent to onError.
 */
package feedback

import app.result.AppException
import app.result.Result
import app.studio.ActionRunner
import vip.purchase.ActionHandler

class PostMsgResultCallback(
    private val onSuccess: ActionRunner,
    private val onError: ActionHandler
) : (Result) -> Unit {
    override fun invoke(result: Result) {
        if (result.isSuccess) {
            if (result.getOrNull() == true) {
                onSuccess.invoke()
            } else {
                onError.invoke(AppException("postMsgAndFile error !", 3))
            }
        } else {
            onError.invoke(result.exceptionOrNull())
        }
    }
}
