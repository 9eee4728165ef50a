/*
 * Binds an email and password to the user through bind, sharing bindState and userLiveData with
 * the other bind tasks, so a bind Loading from any of them makes this run return without a
 * request.
 */
package app.account

import app.api.ApiClients
import com.zhy.http.okhttp.model.State

class EmailLoginTask(
    private val viewModel: OneKeyBindViewModel,
    private val token: String,
    private val userId: String,
    private val email: String,
    private val password: String
) : Runnable {
    override fun run() {
        if (viewModel.bindState.value is State.Loading) return
        viewModel.bindState.postValue(State.loading())
        val bindingApi = ApiClients.bindingApi
        bindingApi.setToken(token)
        bindingApi.bind(userId, viewModel.userLiveData, viewModel.bindState, LinkedHashMap<String, String>().apply {
            put("email", email)
            put("password", password)
        })
    }
}
