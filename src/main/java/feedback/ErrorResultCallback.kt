/*
 * Routes a Result: on success it runs onSuccess with no argument; on failure it prints the stack
 * trace and passes the exception, possibly null, to onError.
 */
package feedback

import app.alvarel.ResultCallback
import app.result.Result
import app.studio.ReportOrVipCheckAction

class ErrorResultCallback(
    private val onSuccess: ReportOrVipCheckAction,
    private val onError: ResultCallback
) : (Result) -> Unit {
    override fun invoke(result: Result) {
        if (result.isSuccess) {
            onSuccess.invoke()
        } else {
            result.exceptionOrNull()?.printStackTrace()
            onError.invoke(result.exceptionOrNull())
        }
    }
}
