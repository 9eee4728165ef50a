/*
 * Handles each login result posted by the view model: it submits the login task for the user,
 * tagged with the view model's login type. It then records that type as the last login method,
 * both in AuthConstants and in preferences.
 */
package app.account

import android.app.Application
import android.util.Log
import androidx.lifecycle.Observer
import app.login.LoginEvents
import app.privacy.PrivacyManager
import auth.AuthConstants
import com.pelnemex.common.SpUtils
import user.model.BaseUserInfo

/**
 * The login result of AccountLoginViewModel (it observes its resultLiveData with it).
 */
class LoginResultObserver(private val viewModel: AccountLoginViewModel) : Observer<BaseUserInfo?> {
    override fun onChanged(userInfo: BaseUserInfo?) {
        Log.d("test", "AccountLoginViewModel observeForever:$userInfo")

        // A null result throws at userInfo!!, so nothing is recorded as the last login method for
        // it.
        LoginEvents.submitLoginTask(
            viewModel.getApplication<Application>().applicationContext,
            userInfo!!,
            "AccountLoginViewModel",
            viewModel.loginType
        )

        AuthConstants.lastLoginMethod = viewModel.loginType
        SpUtils.putString(
            PrivacyManager.appContext, "last_time_login_method",
            AuthConstants.lastLoginMethod
        )
    }
}
