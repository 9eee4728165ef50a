/*
 * Runs a one-key phone bind as a Runnable, passing the token, user id, params and the view model's
 * LiveData to the auth API's bind.
 */
package account.captcha

import app.account.AccountHolder
import com.zhy.http.okhttp.model.State

class BindPhoneOneKeyTask(
    private val viewModel: LoginViewModel,
    private val token: String,
    private val userId: String,
    private val params: Map<String, String>
) : Runnable {

    override fun run() {
        // Skips the run while the login state already shows loading.
        if (viewModel.loginStateLiveData.value is State.Loading) return
        viewModel.loginStateLiveData.postValue(State.loading())
        AccountHolder.authApi.setToken(token)
        AccountHolder.authApi.bind(
            userId,
            viewModel.userInfoLiveData,
            viewModel.loginStateLiveData,
            params
        )
    }
}
