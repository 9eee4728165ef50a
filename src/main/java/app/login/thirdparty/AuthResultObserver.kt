/*
 * Handles the user info from a third-party authorization. It submits the login task for that
 * platform, then records the platform as the last login method, both in AuthConstants and in
 * shared preferences.
 */
package app.login.thirdparty

import app.login.LoginEvents
import com.pelnemex.common.SpUtils
import app.privacy.PrivacyManager
import auth.AuthConstants
import user.model.BaseUserInfo

private const val TAG = "WXBaseAuthLogin"

class AuthResultObserver(private val thirdPartyLogin: ThirdPartyLogin) : (BaseUserInfo?) -> Unit {
    override fun invoke(authResult: BaseUserInfo?) {
        // A null authResult value throws at the !! here before anything is recorded.
        LoginEvents.submitLoginTask(PrivacyManager.appContext, authResult!!, TAG, thirdPartyLogin.getPlatformName())
        AuthConstants.lastLoginMethod = thirdPartyLogin.getPlatformName()
        SpUtils.putString(PrivacyManager.appContext, "last_time_login_method", AuthConstants.lastLoginMethod)
    }
}
