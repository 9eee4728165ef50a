/*
 * Runs an oauth login with a phone number and captcha through the binding API, without setting a
 * token.
 */
package account.captcha

import app.account.AccountHolder
import com.zhy.http.okhttp.model.State

class OauthPhoneCaptchaLoginTask(
    private val viewModel: LoginViewModel,
    private val oauthId: String,
    private val telephone: String,
    private val captcha: String
) : Runnable {

    override fun run() {
        if (viewModel.loginStateLiveData.value is State.Loading) return
        viewModel.loginStateLiveData.postValue(State.loading())
        // Builds the request from the oauth id, telephone, an empty country code and the captcha;
        // results go to the login LiveData.
        AccountHolder.bindingApi.bindLogin(
            mapOf(
                "oauth_id" to oauthId,
                "telephone" to telephone,
                "country_code" to "",
                "captcha" to captcha
            ),
            viewModel.userInfoLiveData,
            viewModel.loginStateLiveData
        )
    }
}
