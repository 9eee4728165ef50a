/*
 * Logs in through the oauth binding API with caller parameters, skipping while bindState is
 * Loading.
 */
package app.account

import app.api.ApiClients
import com.zhy.http.okhttp.model.State

class OauthParamsTask(
    private val viewModel: OneKeyBindViewModel,
    private val oauthId: String,
    private val params: MutableMap<String, String>
) : Runnable {
    override fun run() {
        if (viewModel.bindState.value is State.Loading) return
        viewModel.bindState.postValue(State.loading())
        val loginBindingApi = ApiClients.oauthBindingApi
        // Adds oauth_id to the caller's own map and replaces any existing entry there.
        params.put("oauth_id", oauthId)
        loginBindingApi.loginWithBinding(params, viewModel.userLiveData, viewModel.bindState)
    }
}
