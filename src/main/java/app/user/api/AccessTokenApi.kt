/*
 * Extends BaseApi's headers with an auth header that RequestParams.addAuthHeader builds from the
 * settable token.
 */
package app.user.api

import app.config.RequestParams

class AccessTokenApi : BaseApi() {
    var token: String? = null

    override fun getHeader(): MutableMap<String?, String?> {
        val map = super.getHeader()
        RequestParams.addAuthHeader(token, map)
        return map
    }
}
