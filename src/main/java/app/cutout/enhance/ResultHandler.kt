/*
 * Sends a Result's payload to the success handler, or else the exception's error log, possibly
 * null, to the error handler.
 */
package app.cutout.enhance

import app.error.Result

class ResultHandler(
    val onSuccess: SavedUrisHandler,
    val onError: SaveErrorHandler
) : (Result<Any?>) -> Unit {

    override fun invoke(result: Result<Any?>) {
        if (result.isSuccess) {
            onSuccess(result.success)
        } else {
            onError(result.exception?.errorLog)
        }
    }
}
