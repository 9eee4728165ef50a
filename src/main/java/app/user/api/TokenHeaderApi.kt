/*
 * BaseApi whose headers also get an auth header made from the token field by
 * RequestParams.addAuthHeader.
 */
package app.user.api

import app.config.RequestParams

class TokenHeaderApi : BaseApi() {
    var token: String? = null

    override fun getHeader(): MutableMap<String?, String?> {
        val header = super.getHeader()
        RequestParams.addAuthHeader(this.token, header)
        return header
    }
}
