/*
 * BaseApi whose headers gain an auth header built from the token field by
 * RequestParams.addAuthHeader.
 */
package app.user.api

import app.config.RequestParams

class BearerTokenApi : BaseApi() {
    var token: String? = null

    override fun getHeader(): MutableMap<String?, String?> {
        val map = super.getHeader()
        RequestParams.addAuthHeader(token, map)
        return map
    }
}
