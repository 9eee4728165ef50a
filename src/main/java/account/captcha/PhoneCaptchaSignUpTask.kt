/*
 * Runs a phone and captcha sign-up that shares the bind LiveData with the email sign-up task, so a
 * loading state from either blocks the other.
 */
package account.captcha

import app.account.AccountHolder
import com.zhy.http.okhttp.model.State

class PhoneCaptchaSignUpTask(
    private val viewModel: LoginViewModel,
    private val token: String,
    private val userId: String,
    private val telephone: String,
    private val captcha: String
) : Runnable {

    override fun run() {
        if (viewModel.bindStateLiveData.value is State.Loading) return
        viewModel.bindStateLiveData.postValue(State.loading())
        AccountHolder.authApi.setToken(token)
        // Same telephone, empty country code and captcha map as the phone login.
        AccountHolder.authApi.signUp(
            userId,
            mapOf("telephone" to telephone, "country_code" to "", "captcha" to captcha),
            viewModel.bindResultLiveData,
            viewModel.bindStateLiveData
        )
    }
}
