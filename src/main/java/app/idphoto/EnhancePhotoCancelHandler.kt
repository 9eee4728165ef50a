package app.idphoto

import cutout.ui.callbacks.EnhanceErrorCallback
import cutout.ui.callbacks.EnhanceFinishCallback
import java.util.concurrent.CancellationException

class EnhancePhotoCancelHandler(
    private val onError: EnhanceErrorCallback,
    private val onFinish: EnhanceFinishCallback,
    private val viewModel: EditIDPhotoViewModel
) {
    suspend operator fun invoke(error: Throwable?) {
        // A cancelled flow (e.g. by the timeout timer) is reported as error code -1
        if (error is CancellationException) {
            onError.invoke(-1, error)
        }
        // onFinish runs on every outcome, including a null error or a non-cancellation failure.
        onFinish.invoke()
        // Once true, a still-running TimeoutTimer leaves the job alone when it fires.
        viewModel.resultReceived = true
    }
}
