/*
 * Calls onComplete after a successful decode, but only when the user manager reports a pending
 * refresh.
 */
package app.cutout.coroutine

import app.user.UserManager

class DecodeSuccessTask(
    private val onComplete: () -> Any?,
) {
    operator fun invoke() {
        if (UserManager.getInstance().pendingRefresh) {
            onComplete()
        }
    }
}
