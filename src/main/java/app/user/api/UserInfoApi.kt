/*
 * BaseApi that adds a settable token as an auth header. A null or empty token only logs a warning,
 * and the headers are still built and returned.
 */
package app.user.api

import android.util.Log
import app.request.RequestParams

class UserInfoApi : BaseApi() {
    var token: String? = null

    override fun getHeader(): MutableMap<String, String> {
        if (token.isNullOrEmpty()) {
            Log.w("UserInfoApi", "token未设置，请检查参数或者自己设置拦截器")
        }
        val map = super.getHeader()
        RequestParams.addAuthHeader(token, map)
        return map
    }
}
