/*
 * Signs a user in through a third-party platform or an existing binding. Both methods mark the
 * state as loading and send the caller's parameters, passed through combineParams, as request
 * params to a /v2/login path. LoginBindingResponseHandler parses the reply into the user-info
 * LiveData and the state.
 */
package app.user.api

import androidx.lifecycle.MutableLiveData
import app.request.RequestParams
import app.http.HttpClient
import com.zhy.http.okhttp.model.State
import network.ResponseParser
import user.model.BaseUserInfo

class LoginBindingApi : BaseApi() {
    fun loginWithBinding(parameters: Map<String, String?>, userInfoLiveData: MutableLiveData<BaseUserInfo?>, state: MutableLiveData<State?>) {
        state.postValue(State.loading())
        val url = getHostUrl() + "/v2/login/binding"
        HttpClient.instance.setUrl(url).setBody(null).setHeaders(getHeader()).setParams(this.combineParams(parameters)).build().execute(ResponseParser.Callback(userInfoLiveData, state, BaseUserInfo::class.java, LoginBindingResponseHandler(this)))
    }

    /** Third-party sign-in: the platform's credentials (code, token) under the server's name for the platform. */
    fun login(platform: String, parameters: Map<String, String?>, userInfoLiveData: MutableLiveData<BaseUserInfo?>, state: MutableLiveData<State?>) {
        state.postValue(State.loading())
        // The platform name becomes the last path segment; for example, platform "abc" yields the
        // host followed by /v2/login/abc.
        val url = getHostUrl() + "/v2/login/" + platform
        HttpClient.instance.setUrl(url).setBody(null).setHeaders(getHeader()).setParams(this.combineParams(parameters)).build().execute(ResponseParser.Callback(userInfoLiveData, state, BaseUserInfo::class.java, LoginBindingResponseHandler(this)))
    }

    /**
     * Extends the common defaults with RequestParams' login parameters.
     */
    override fun getDefaultParams(): MutableMap<String, String?> {
        val params = super.getDefaultParams()
        RequestParams.addLoginParams(params)
        return params
    }
}
