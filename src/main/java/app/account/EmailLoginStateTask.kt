/*
 * Rebinds an email and password to the user: it skips while loginState is Loading, otherwise posts
 * Loading and calls rebind with the token, so results go to bindLiveData and loginState, not the
 * bind pair.
 */
package app.account

import app.api.ApiClients
import com.zhy.http.okhttp.model.State

class EmailLoginStateTask(
    private val viewModel: OneKeyBindViewModel,
    private val token: String,
    private val userId: String,
    private val email: String,
    private val password: String
) : Runnable {
    override fun run() {
        if (viewModel.loginState.value is State.Loading) return
        viewModel.loginState.postValue(State.loading())
        val bindingApi = ApiClients.bindingApi
        bindingApi.setToken(token)
        bindingApi.rebind(userId, LinkedHashMap<String, String?>().apply {
            put("email", email)
            put("password", password)
        }, viewModel.bindLiveData, viewModel.loginState)
    }
}
