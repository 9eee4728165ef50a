/*
 * Logs a failed read of the cached user info, then falls back to asking UserManager to request it
 * again.
 */
package app.user

import com.pelnemex.common.logger.Logger

class CacheReadErrorHandler(private val userManager: UserManager) : Function1<Throwable, Unit> {
    override fun invoke(error: Throwable) {
        Logger.e("UserManager", "Read user info cache error: ${error.message}")
        userManager.requestUserInfo()
    }
}
