/*
 * Binds a telephone and its captcha to the user, with the country code fixed at CN. It returns
 * early while bindState is Loading; otherwise it posts Loading from the worker thread with
 * postValue, sets the token and calls bind.
 */
package app.account

import app.api.ApiClients
import com.zhy.http.okhttp.model.State

class PhoneCaptchaLoginTask(
    private val viewModel: OneKeyBindViewModel,
    private val token: String,
    private val userId: String,
    private val telephone: String,
    private val captcha: String
) : Runnable {
    override fun run() {
        if (viewModel.bindState.value is State.Loading) return
        viewModel.bindState.postValue(State.loading())
        val bindingApi = ApiClients.bindingApi
        bindingApi.setToken(token)
        bindingApi.bind(userId, viewModel.userLiveData, viewModel.bindState, LinkedHashMap<String, String>().apply {
            put("telephone", telephone)
            put("country_code", "CN")
            put("captcha", captcha)
        })
    }
}
