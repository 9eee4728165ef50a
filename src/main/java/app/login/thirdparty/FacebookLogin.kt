/*
 * Facebook login whose request carries only the caller-set access token, or no parameters at all
 * while accessToken is still null.
 */
package app.login.thirdparty

import app.util.AppHelper

class FacebookLogin : ThirdPartyLogin() {
    override fun getLoginType(): String {
        return AppHelper.googleIdToken
    }

    override fun getPlatformName(): String {
        return "facebook"
    }

    var accessToken: String? = null
    override fun getRequestParams(): LinkedHashMap<String, String> {
        return accessToken?.let {
            linkedMapOf("access_token" to it)
        } ?: LinkedHashMap()
    }
}
