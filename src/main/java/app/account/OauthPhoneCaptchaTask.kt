/*
 * Logs in through the oauth binding API with an oauth id, a CN telephone and its captcha, without
 * setting a token. It skips while bindState is Loading, and the user and state go to userLiveData
 * and bindState.
 */
package app.account

import app.api.ApiClients
import com.zhy.http.okhttp.model.State

class OauthPhoneCaptchaTask(
    private val viewModel: OneKeyBindViewModel,
    private val oauthId: String,
    private val telephone: String,
    private val captcha: String
) : Runnable {
    override fun run() {
        if (viewModel.bindState.value is State.Loading) return
        viewModel.bindState.postValue(State.loading())
        ApiClients.oauthBindingApi.loginWithBinding(LinkedHashMap<String, String>().apply {
            put("oauth_id", oauthId)
            put("telephone", telephone)
            put("country_code", "CN")
            put("captcha", captcha)
        }, viewModel.userLiveData, viewModel.bindState)
    }
}
