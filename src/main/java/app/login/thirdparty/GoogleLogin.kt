/*
 * Google login whose request holds the caller-set "id_token", or is an empty map while idToken is
 * null.
 */
package app.login.thirdparty

import app.util.AppHelper

class GoogleLogin : ThirdPartyLogin() {
    override fun getLoginType(): String {
        return AppHelper.googleClientId
    }

    override fun getPlatformName(): String {
        return "google"
    }

    var idToken: String? = null
    override fun getRequestParams(): LinkedHashMap<String, String> {
        return idToken?.let {
            linkedMapOf("id_token" to it)
        } ?: LinkedHashMap()
    }
}
