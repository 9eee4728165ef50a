package app.action

import account.captcha.LoginViewModel
import com.zhy.http.okhttp.model.State

/** Answer of the one-key phone auth: its token binds the phone to the user, a failure goes to the bind state. */
class BindCallback(private val userId: String, private val token: String, private val viewModel: Lazy<LoginViewModel>) : (Int, String?) -> Unit {
    override fun invoke(code: Int, authToken: String?) {
        if (code == 1000 && authToken != null) {
            viewModel.value.bindPhoneOneKey(userId, token, mapOf("token" to authToken), true)
        } else {
            viewModel.value.loginStateLiveData.postValue(State.Error(code, authToken))
        }
    }
}
