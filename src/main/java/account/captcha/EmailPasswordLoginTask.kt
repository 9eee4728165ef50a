/*
 * Runs an email and password login, sending both as a map together with the user id to the auth
 * API.
 */
package account.captcha

import app.account.AccountHolder
import com.zhy.http.okhttp.model.State

class EmailPasswordLoginTask(
    private val viewModel: LoginViewModel,
    private val token: String,
    private val userId: String,
    private val email: String,
    private val password: String
) : Runnable {

    override fun run() {
        // Returns early while login state is loading; otherwise marks loading before setting the
        // token and logging in.
        if (viewModel.loginStateLiveData.value is State.Loading) return
        viewModel.loginStateLiveData.postValue(State.loading())
        AccountHolder.authApi.setToken(token)
        AccountHolder.authApi.login(
            userId,
            viewModel.userInfoLiveData,
            viewModel.loginStateLiveData,
            mapOf("email" to email, "password" to password)
        )
    }
}
