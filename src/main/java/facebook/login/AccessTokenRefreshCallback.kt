/*
 * Rebuilds the access token after a refresh batch completes, laying values from request over those
 * of token and passing the result to c_2.f.a().d. The three permission sets are used only when
 * finished is set; otherwise the old token's sets are kept. The finally block clears tracker.d on
 * every path, early returns included.
 */
package facebook.login

import com.facebook.AccessToken
import com.facebook.c_2
import com.facebook.g
import java.util.Date
import java.util.concurrent.atomic.AtomicBoolean

class AccessTokenRefreshCallback(
    private val request: c_2.d_2,
    private val token: AccessToken,
    private val finished: AtomicBoolean,
    private val permissions: HashSet<String>,
    private val declinedPermissions: HashSet<String>,
    private val expiredPermissions: HashSet<String>,
    private val tracker: c_2
) : g.a_2 {
    override fun b(batch: g) {
        val refreshing = tracker.d
        try {
            // Stops when c_2.f.a().c is null or has a different userId than token, so a refresh
            // started for one user never replaces another user's token.
            if (c_2.f.a().c == null || c_2.f.a().c?.userId != token.userId) {
                return
            }
            val refreshedToken = request.a
            val expiresIn = request.b
            val dataAccessExpirationTime = request.d
            val graphDomain = request.e
            if (!finished.get() && refreshedToken == null && expiresIn == 0) {
                return
            }
            // request.b is taken as absolute epoch seconds and request.c as seconds from now; for
            // example, b = 0 and c = 3600 give the current time plus 3,600,000 ms.
            val expires: Date = if (request.b != 0) {
                Date(request.b * 1000L)
            } else if (request.c != 0) {
                Date(Date().time + request.c * 1000L)
            } else {
                token.expires
            }
            val dataAccessExpirationDate: Date = if (dataAccessExpirationTime != null) {
                Date(dataAccessExpirationTime * 1000L)
            } else {
                token.dataAccessExpirationTime
            }
            val newToken = AccessToken(
                refreshedToken ?: token.token,
                token.applicationId,
                token.userId,
                if (!finished.get()) token.permissions else permissions,
                if (!finished.get()) token.declinedPermissions else declinedPermissions,
                if (!finished.get()) token.expiredPermissions else expiredPermissions,
                token.source,
                expires,
                Date(),
                dataAccessExpirationDate,
                graphDomain ?: token.graphDomain
            )
            c_2.f.a().d(newToken, true)
        } finally {
            refreshing.set(false)
        }
    }
}
