/*
 * Rebinds a CN telephone verified by captcha to the user. Unlike the bind variant, it guards and
 * reports on loginState and sends the user to bindLiveData, which EventBusDispatcher saves and
 * broadcasts.
 */
package app.account

import app.api.ApiClients
import com.zhy.http.okhttp.model.State

class PhoneCaptchaStateTask(
    private val viewModel: OneKeyBindViewModel,
    private val token: String,
    private val userId: String,
    private val telephone: String,
    private val captcha: String
) : Runnable {
    override fun run() {
        if (viewModel.loginState.value is State.Loading) return
        viewModel.loginState.postValue(State.loading())
        val bindingApi = ApiClients.bindingApi
        bindingApi.setToken(token)
        bindingApi.rebind(userId, LinkedHashMap<String, String?>().apply {
            put("telephone", telephone)
            put("country_code", "CN")
            put("captcha", captcha)
        }, viewModel.bindLiveData, viewModel.loginState)
    }
}
