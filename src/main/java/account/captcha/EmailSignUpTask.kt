/*
 * Runs an email sign-up, reporting its result to bindResultLiveData and its progress to
 * bindStateLiveData rather than to the login LiveData.
 */
package account.captcha

import app.account.AccountHolder
import com.zhy.http.okhttp.model.State

class EmailSignUpTask(
    private val viewModel: LoginViewModel,
    private val token: String,
    private val userId: String,
    private val email: String,
    private val password: String
) : Runnable {

    override fun run() {
        // Guards on bind state only, so a sign-up can start while a login is loading.
        if (viewModel.bindStateLiveData.value is State.Loading) return
        viewModel.bindStateLiveData.postValue(State.loading())
        AccountHolder.authApi.setToken(token)
        AccountHolder.authApi.signUp(
            userId,
            mapOf("email" to email, "password" to password),
            viewModel.bindResultLiveData,
            viewModel.bindStateLiveData
        )
    }
}
