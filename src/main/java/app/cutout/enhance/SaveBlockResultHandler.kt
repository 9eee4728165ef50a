package app.cutout.enhance

import app.ai.model.VipPointDeductResult
import app.cutout.callbacks.CutoutActionHandler
import app.result.Result

class SaveBlockResultHandler(
    val onSuccess: CutoutActionHandler,
    val onError: DialogResultHandler
) : (Result<Any?>) -> Unit {

    override fun invoke(result: Result<Any?>) {
        val data = result.getOrNull() as VipPointDeductResult?

        if (result.isSuccess && data != null) {
            onSuccess(
                data.getCandy(),
                data.getQuota()
            )
        } else {
            onError(
                result.exceptionOrNull()?.errorLog
            )
        }
    }
}
