/*
 * Turns a Result into a call to one of two listeners. Success calls onSuccess with no arguments.
 * Failure prints the exception's stack trace, if there is one, and passes the exception, which may
 * be null, to onError.
 */
package app.feedback.logic

import account.ui.listeners.ReportCommitErrorHandler
import account.ui.listeners.ReportCommitSuccessAction
import app.error.Result

class ResultErrorHandler(val onSuccess: ReportCommitSuccessAction, val onError: ReportCommitErrorHandler) :
        Function1<Any, Unit> {
    override fun invoke(result: Any) {
        // This cast throws ClassCastException if the argument is not a Result.
        result as Result<*, *>
        if (result.isSuccess) {
            onSuccess()
        } else {
            val throwable = result.exception
            throwable?.printStackTrace()
            val error = result.exception
            onError(error)
        }
    }
}
