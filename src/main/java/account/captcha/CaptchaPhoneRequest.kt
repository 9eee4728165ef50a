/*
 * Starts phone validation when run. It posts the loading state and sets the token on the shared
 * validate API. It then sends the user id, phone, captcha and scene value, so the result lands in
 * the view model's success and state LiveData.
 */
package account.captcha

import app.account.AccountHolder
import app.user.api.CaptchaApi
import com.zhy.http.okhttp.model.State

// The phone twin of CaptchaEmailRequest (the phone key as the code requests of VerificationCodeViewModel send it).
class CaptchaPhoneRequest(
    private val viewModel: CaptchaViewModel,
    private val phone: String,
    private val token: String,
    private val userId: String,
    private val captcha: String,
    private val scene: CaptchaApi.CaptchaScene
) : Runnable {
    override fun run() {
        // Returns early while a request is loading, so a second run sends nothing.
        if (viewModel.loginStateLiveData.value is State.Loading) return
        viewModel.loginStateLiveData.postValue(State.loading())
        // The token must be set on the shared API before validateUser is called.
        AccountHolder.userValidateApi.token = token
        AccountHolder.userValidateApi.validateUser(userId, linkedMapOf("telephone" to phone, "captcha" to captcha, "scene" to scene.value),
            viewModel.successLiveData, viewModel.loginStateLiveData)
    }
}
