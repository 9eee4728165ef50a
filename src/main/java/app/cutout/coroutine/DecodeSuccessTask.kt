package app.cutout.coroutine

import payment.google.ModeCallable
import app.user.UserManager

class DecodeSuccessTask(
    private val onComplete: ModeCallable,
) {
    /**
     * onComplete runs only while UserManager reports a pending refresh.
     */
    operator fun invoke() {
        if (UserManager.getInstance().pendingRefresh) {
            onComplete()
        }
    }
}
