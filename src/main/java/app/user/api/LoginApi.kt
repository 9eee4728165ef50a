/*
 * Signs a user in by email or by mobile number. Each method builds a parameter map and turns it
 * into JSON that includes the login defaults. The JSON passes through handleRequest, and the
 * result is posted as JSON, with LoginResponseHandler parsing the reply into the BaseUserInfo
 * LiveData and the state.
 */
package app.user.api

import androidx.lifecycle.MutableLiveData
import app.request.RequestParams
import app.http.HttpClient
import com.zhy.http.okhttp.model.State
import network.ResponseParser
import okhttp3.MediaType.Companion.toMediaTypeOrNull
import user.model.BaseUserInfo

class LoginApi : JsonParamsApi() {
    /**
     * Adds RequestParams' login parameters on top of the common defaults, so every toJson call in
     * this class carries them.
     */
    override fun getDefaultParams(): MutableMap<String, String?> {
        val params = super.getDefaultParams()
        RequestParams.addLoginParams(params)


        return params
    }

    fun loginByEmail(email: String, captcha: String?, password: String?, liveData: MutableLiveData<BaseUserInfo?>, state: MutableLiveData<State?>) {
        val map = linkedMapOf<String?, String?>("email" to email)
        // Captcha and password are both optional; only the non-null ones are put into the map, so
        // either or both can be supplied.
        if (captcha != null) {
            map["captcha"] = captcha
        }
        if (password != null) {
            map["password"] = password
        }
        val json = this.toJson(parameters = map)


        state.postValue(State.loading());
        val url = getHostUrl() + "/v2/login/postbox"
        // handleRequest derives the body content from the URL, method and JSON; that content, not
        // json itself, is what gets posted.
        val content = this.handleRequest(url, "POST", json)

        HttpClient.instance.setUrl(url).setHeaders(getHeader()).setContent(content).setMediaType("application/json; charset=utf-8".toMediaTypeOrNull()).build().execute(ResponseParser.Callback(liveData, state, BaseUserInfo::class.java, LoginResponseHandler(this)))
    }

    fun loginByMobile(telephone: String, captcha: String?, password: String?, liveData: MutableLiveData<BaseUserInfo?>, state: MutableLiveData<State?>) {
        val parameters = LinkedHashMap<String?, String?>().apply {
            // The country code is fixed to CN for every mobile login.
            put("country_code", "CN")
            put("telephone", telephone)
        }
        if (captcha != null) {
            parameters["captcha"] = captcha
        }
        if (password != null) {
            parameters["password"] = password
        }
        val json = this.toJson(parameters = parameters)

        state.postValue(State.loading())
        val url = getHostUrl() + "/v2/login/mobile"
        val content = this.handleRequest(url, "POST", json)

        HttpClient.instance.setUrl(url).setHeaders(getHeader()).setContent(content).setMediaType("application/json; charset=utf-8".toMediaTypeOrNull()).build().execute(ResponseParser.Callback(liveData, state, BaseUserInfo::class.java, LoginResponseHandler(this)))
    }
}
