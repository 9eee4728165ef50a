/*
 * Runs a phone and captcha login for a user id after setting the auth token; state and user info
 * go to the login LiveData.
 */
package account.captcha

import app.account.AccountHolder
import com.zhy.http.okhttp.model.State

class PhoneCaptchaLoginTask(
    private val viewModel: LoginViewModel,
    private val token: String,
    private val userId: String,
    private val telephone: String,
    private val captcha: String
) : Runnable {

    override fun run() {
        // A run that finds login state loading does nothing.
        if (viewModel.loginStateLiveData.value is State.Loading) return
        viewModel.loginStateLiveData.postValue(State.loading())
        AccountHolder.authApi.setToken(token)
        AccountHolder.authApi.login(
            userId,
            viewModel.userInfoLiveData,
            viewModel.loginStateLiveData,
            mapOf("telephone" to telephone, "country_code" to "", "captcha" to captcha)
        )
    }
}
