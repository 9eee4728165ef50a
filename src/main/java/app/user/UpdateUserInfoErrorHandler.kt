/*
 * Error callback that only logs a failed user-info update together with its throwable.
 */
package app.user

import payment.google.LogUtil

class UpdateUserInfoErrorHandler : Function1<Throwable, Unit> {
    override fun invoke(error: Throwable) {
        LogUtil.logError("UserManager", StringBuilder("Update user info error: "), error)
    }
}
