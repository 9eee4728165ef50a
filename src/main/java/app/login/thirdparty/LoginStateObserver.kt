/*
 * Reacts to each login state posted by a ThirdPartyLogin and logs every state. Loading posts a
 * loading event on the app event bus. Error shows an error dialog and logs the failure with the
 * platform name, status, message and HTTP code. Any other state, including null, does nothing.
 */
package app.login.thirdparty

import android.util.Log
import app.account.log.LoginLogger
import app.account.login.ErrorDialogHelper
import app.login.OneKeyHelper
import com.zhy.http.okhttp.model.State
import app.privacy.PrivacyManager
import app.event.AppEvent
import app.event.EventBusHolder

private const val TAG = "WXBaseAuthLogin"

class LoginStateObserver(private val thirdPartyLogin: ThirdPartyLogin) : (State?) -> Unit {
    override fun invoke(loginState: State?) {
        Log.d(TAG, "state observeForever:$loginState")
        when (loginState) {
            is State.Loading -> {
                EventBusHolder.post(AppEvent.Loading())
            }

            is State.Error -> {
                Log.d(
                    TAG,
                    "start observer error:" + loginState.errorMessage + " code:" + loginState.httpResponseCode + " status:" + loginState.status
                )
                ErrorDialogHelper.showError(PrivacyManager.appContext, loginState)
                LoginLogger.logLoginFailure(
                    TAG,
                    thirdPartyLogin.getPlatformName(),
                    "api_error",
                    loginState.status.toString(),
                    loginState.errorMessage ?: "",
                    loginState.httpResponseCode.toString()
                )
                // Only the "quicklogin" platform has a one-key activity to close after an error.
                if (thirdPartyLogin.getPlatformName() == "quicklogin") {
                    OneKeyHelper.finishOneKeyActivity()
                }
            }

            else -> {
            }
        }
    }

}
