/*
 * Runs a login through the binding API with the given params plus the oauth id.
 */
package account.captcha

import app.account.AccountHolder
import com.zhy.http.okhttp.model.State

class OauthParamsLoginTask(
    private val viewModel: LoginViewModel,
    private val oauthId: String,
    private val params: MutableMap<String, String>
) : Runnable {

    override fun run() {
        if (viewModel.loginStateLiveData.value is State.Loading) return
        viewModel.loginStateLiveData.postValue(State.loading())
        // Writes into the caller's map, so the key stays there after the run.
        params["oauth_id"] = oauthId
        AccountHolder.bindingApi.bindLogin(
            params,
            viewModel.userInfoLiveData,
            viewModel.loginStateLiveData
        )
    }
}
