package app.cutout.enhance

import app.cutout.callbacks.CutoutBitmapDispatchLambda
import app.result.Result

class ResultHandler(
    val onSuccess: CutoutBitmapDispatchLambda,
    val onError: SaveResultHandler
) : (Result<Any>) -> Unit {

    override fun invoke(result: Result<Any>) {
        // A success may still hand null to onSuccess. A failure passes only the errorLog.
        if (result.isSuccess) {
            onSuccess(result.getOrNull())
        } else {
            onError(result.exceptionOrNull()?.errorLog)
        }
    }
}
