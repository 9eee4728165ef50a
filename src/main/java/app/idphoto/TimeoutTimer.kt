package app.idphoto

import android.os.CountDownTimer

// Cancels the enhance job when no result has arrived within 15 seconds
class TimeoutTimer(private val viewModel: EditIDPhotoViewModel) : CountDownTimer(15000L, 1000L) {
    /**
     * Ticks are unused; only the final onFinish matters.
     */
    override fun onTick(millisUntilFinished: Long) {}

    override fun onFinish() {
        // A job that is null or already reported a result is left untouched.
        if (!viewModel.resultReceived) {
            viewModel.enhanceJob?.cancel()
        }
    }
}
