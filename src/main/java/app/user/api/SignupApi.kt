/*
 * Registers an account by email. The email, password and optional captcha are merged with the
 * defaults into JSON and passed through handleRequest. The result is posted to /v2/signup, and
 * SignupResponseHandler parses the reply into the user-info LiveData and the state.
 */
package app.user.api

import androidx.lifecycle.MutableLiveData
import app.http.HttpClient
import com.zhy.http.okhttp.model.State
import network.ResponseParser
import okhttp3.MediaType.Companion.toMediaTypeOrNull
import user.model.BaseUserInfo

class SignupApi : JsonParamsApi() {
    fun signUp(
        email: String,
        password: String,
        captcha: String?,
        liveData: MutableLiveData<BaseUserInfo?>,
        state: MutableLiveData<State?>
    ) {
        val map = LinkedHashMap<String?, String?>().apply {
            put("email", email)
            put("password", password)
        }
        // With no captcha, the key is left out entirely rather than sent empty.
        if (captcha != null) {
            map["captcha"] = captcha
        }
        val json = this.toJson(map)

        state.postValue(State.loading())
        val url = this.getHostUrl() + "/v2/signup"
        // The content returned by handleRequest, not the raw JSON, becomes the request body.
        val content = this.handleRequest(url, "POST", json)
        HttpClient.instance
            .setUrl(url)
            .setHeaders(getHeader())
            .setContent(content)
            .setMediaType("application/json; charset=utf-8".toMediaTypeOrNull())
            .build().execute(
                ResponseParser.Callback(
                    liveData,
                    state,
                    BaseUserInfo::class.java,
                    SignupResponseHandler(this)
                )
            )
    }
}
