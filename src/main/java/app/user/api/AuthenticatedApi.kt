/*
 * JSON-parameter API whose headers also carry an auth header made from the settable token by
 * RequestParams.addAuthHeader.
 */
package app.user.api

import app.request.RequestParams

class AuthenticatedApi : JsonParamsApi() {
    var token: String? = null

    override fun getHeader(): MutableMap<String, String> {
        val header = super.getHeader()
        RequestParams.addAuthHeader(token, header)

        return header
    }
}
