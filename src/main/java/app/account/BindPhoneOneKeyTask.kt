/*
 * Runs on a worker pool to bind with caller-supplied parameters: it skips if a bind is already
 * Loading, otherwise posts Loading, sets the token and calls bind, which fills userLiveData and
 * bindState.
 */
package app.account

import app.api.ApiClients
import com.zhy.http.okhttp.model.State

class BindPhoneOneKeyTask(
    private val viewModel: OneKeyBindViewModel,
    private val token: String,
    private val userId: String,
    private val params: Map<String, String>
) : Runnable {
    override fun run() {
        if (viewModel.bindState.value is State.Loading) return
        viewModel.bindState.postValue(State.loading())
        val bindingApi = ApiClients.bindingApi
        bindingApi.setToken(token)
        bindingApi.bind(userId, viewModel.userLiveData, viewModel.bindState, params)
    }
}
