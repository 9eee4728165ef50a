/*
 * Routes a points-deduction Result: candy and quota go to the success handler, anything else sends
 * the error log to the error handler.
 */
package app.cutout.enhance

import app.ai.model.VipPointDeductResult
import app.error.Result

class SaveBlockResultHandler(
    val onSuccess: PointsDeductedHandler,
    val onError: DeductErrorHandler
) : (Result<Any?>) -> Unit {

    override fun invoke(result: Result<Any?>) {
        // A non-null payload of another type makes this cast throw; a success with null data goes
        // to onError.
        val data = result.success as VipPointDeductResult?

        if (result.isSuccess && data != null) {
            onSuccess(
                data.candy,
                data.quota
            )
        } else {
            onError(
                result.exception?.errorLog
            )
        }
    }
}
