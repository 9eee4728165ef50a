/*
 * Runs an email captcha check as a Runnable, reporting success and request state through the
 * captcha view model's LiveData.
 */
package account.captcha

import app.account.AccountHolder
import app.user.api.CaptchaApi
import com.zhy.http.okhttp.model.State

class CaptchaEmailRequest(
    private val viewModel: CaptchaViewModel,
    private val email: String,
    private val token: String,
    private val userId: String,
    private val captcha: String,
    private val scene: CaptchaApi.CaptchaScene
) : Runnable {

    override fun run() {
        if (viewModel.loginStateLiveData.value is State.Loading) return
        viewModel.loginStateLiveData.postValue(State.loading())
        // Stores the email on the view model before the request, so it is set even if validation
        // fails.
        viewModel.email = email
        AccountHolder.userValidateApi.token = token
        // The insertion-ordered map keeps email, captcha and scene in that order, and the scene is
        // sent by its value.
        AccountHolder.userValidateApi.validateUser(
            userId,
            linkedMapOf(
                "email" to email,
                "captcha" to captcha,
                "scene" to scene.value
            ),
            viewModel.successLiveData,
            viewModel.loginStateLiveData
        )
    }
}
