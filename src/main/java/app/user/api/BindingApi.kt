/*
 * Posts account binding and rebinding requests for a user. Each call marks the state as loading
 * and builds a form body from the caller's parameters after combineParams. It sends that body with
 * token-bearing headers and hands the reply to ResponseParser.Callback, which fills the user-info
 * LiveData and the state. Call setToken before either request: getHeader only logs a warning when
 * the token is missing and still returns the headers.
 */
package app.user.api

import android.util.Log
import androidx.lifecycle.MutableLiveData
import app.request.RequestParams
import app.http.HttpClient
import com.zhy.http.okhttp.model.State
import network.ResponseParser
import okhttp3.FormBody
import user.model.BaseUserInfo

class BindingApi : BaseApi() {
    private var token: String? = null

    fun setToken(token: String) {
        this.token = token
    }

    fun bind(uid: String?, data: MutableLiveData<BaseUserInfo?>?, state: MutableLiveData<State?>, params: Map<String, String>) {
        // A null uid appears in the path as the literal text "null".
        val path = "/v2/users/$uid/bindings"
        state.postValue(State.loading())
        val url = getHostUrl() + path

        val builder = HttpClient.post()
        builder.setUrl(url).setHeaders(getHeader()).setBody(this.combineParams(params).let {
            FormBody.Builder().apply {
                // Null values are skipped, because FormBody only takes non-null strings.
                for((key, value) in it) {
                    if (value != null) add(key, value)
                }
            }.build()
        }).build().execute(ResponseParser.Callback(data, state, BaseUserInfo::class.java, BaseResponseHandler(this)))
    }

    /**
     * Follows the same flow as bind, but targets the rebindings path and parses the reply with a
     * BindingResponseHandler.
     */
    fun rebind(userId: String, params: LinkedHashMap<String, String?>, liveData: MutableLiveData<BaseUserInfo?>, state: MutableLiveData<State?>) {
        val path = "/v2/users/$userId/rebindings"
        state.postValue(State.loading())
        val url = getHostUrl() + path
        val builder = HttpClient.post()
        builder.setUrl(url).setHeaders(getHeader()).setBody(this.combineParams(params).let {
            FormBody.Builder().apply {
                for((key, value) in it) {
                    if (value != null) add(key, value)
                }
            }.build()
        }).build().execute(ResponseParser.Callback(liveData, state, BaseUserInfo::class.java, BindingResponseHandler(this)))
    }

    override fun getHeader(): MutableMap<String, String> {
        val token1: String? = token
        // A null or empty token only triggers a warning; the auth header is still added with
        // whatever token is present.
        if (token1 == null || token1.length == 0) {
            Log.w("BindApi", "token\u672a\u8bbe\u7f6e\uff0c\u8bf7\u68c0\u67e5\u53c2\u6570\u6216\u8005\u81ea\u5df1\u8bbe\u7f6e\u62e6\u622a\u5668")
        }

        val header = super.getHeader()
        RequestParams.addAuthHeader(token, header)


        return header
    }
}
