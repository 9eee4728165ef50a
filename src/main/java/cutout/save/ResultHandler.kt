/*
 * Passes a successful Result's data, which may be null, to onSuccess, and otherwise the exception
 * message, possibly null, to onError.
 */
package cutout.save

import account.ui.listeners.SwitchHandler
import app.error.Result

internal class ResultHandler(
    private val onSuccess: DataCallback,
    private val onError: SwitchHandler,
) : Function1<Result<*>, Unit> {
    override fun invoke(result: Result<*>) {
        if (result.isSuccess) {
            onSuccess(result.data)
        } else {
            onError(result.exception?.msg)
        }
    }
}
