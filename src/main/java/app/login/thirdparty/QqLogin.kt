/*
 * QQ login whose request is built from four caller-set credential fields.
 */
package app.login.thirdparty

import app.util.AppHelper
import app.privacy.PrivacyManager
import java.util.LinkedHashMap

class QqLogin : ThirdPartyLogin() {
    override fun getLoginType(): String {
        return AppHelper.wechatCode
    }

    override fun getPlatformName(): String {
        return "qq"
    }

    var accessToken: String? = null

    var appId: String? = null

    var openId: String? = null

    var unionId: String? = null

    override fun getRequestParams(): LinkedHashMap<String, String> {
        // Only non-null fields are added, in this order: access_token, appid, openid, unionid.
        // "login_type"="2" is added last when enableUpdate is on.
        return LinkedHashMap<String, String>().apply {
            accessToken?.let {
                put("access_token", it)
            }
            appId?.let {
                put("appid", it)
            }
            openId?.let {
                put("openid", it)
            }
            unionId?.let {
                put("unionid", it)
            }
            if (PrivacyManager.instance.enableUpdate) {
                put("login_type", "2")
            }
        }
    }

}
