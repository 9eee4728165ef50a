package app.action

import account.captcha.LoginViewModel
import android.app.Activity
import app.account.login.AccountLoginHelper
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.Dispatchers
import java.lang.ref.WeakReference

/** State of the account SDK's login pages; one-key phone auth (Shanyan) is not here, so it answers "not available". */
object PrivacyFlags {
    @JvmField
    var activityRef: WeakReference<Activity>? = null
    var appName = ""
    var googleLoginEnabled = true
    var facebookLoginEnabled = true
    var googleOneTapEnabled = true
    var loginViewModelRef: WeakReference<LoginViewModel>? = null
    var userInfoObserverRef: WeakReference<SuccessCallback>? = null
    var bindStateObserverRef: WeakReference<BindFailListener>? = null
    val scope = CoroutineScope(Dispatchers.Main)
    var oneKeyReady = false

    /** The terms checkbox of the login pages (phone home, other-login sheet); unticking it also clears the two below. */
    @JvmField
    var agreed = false
    @JvmField
    var relatedAgreedFirst = false
    @JvmField
    var relatedAgreedSecond = false

    fun updateFlags(online: Boolean) {
        oneKeyReady = online && AccountLoginHelper.isInitialized()
    }

    fun startAuthFlow(activity: Activity, phone: String, userId: String, token: String, fullScreen: Boolean, login: Boolean, callback: BindCallback) =
        callback(NOT_AVAILABLE, null)

    const val NOT_AVAILABLE = -1
}
