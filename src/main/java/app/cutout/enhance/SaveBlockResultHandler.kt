package app.cutout.enhance

import app.ai.model.VipPointDeductResult
import app.result.AppException

class SaveBlockResultHandler(
    val onSuccess: PointsDeductedHandler,
    val onError: DeductErrorHandler
) : (Result<Any?>) -> Unit {

    override fun invoke(result: Result<Any?>) {
        val data = result.getOrNull() as VipPointDeductResult?

        if (result.isSuccess && data != null) {
            onSuccess(
                data.candy,
                data.quota
            )
        } else {
            onError(
                (result.exceptionOrNull() as AppException?)?.errorLog
            )
        }
    }
}
