/*
 * Runs the completion callback, then clears resultReceived and starts a new TimeoutTimer, so the
 * enhance job is cancelled if no result follows.
 */
package app.idphoto

import cutout.ui.callbacks.LazyValueFunction

class EnhancePhotoCompletion(
    private val onComplete: LazyValueFunction,
    private val viewModel: EditIDPhotoViewModel
) {
    suspend operator fun invoke() {
        onComplete.invoke()
        viewModel.resultReceived = false
        TimeoutTimer(viewModel).start()
    }
}
