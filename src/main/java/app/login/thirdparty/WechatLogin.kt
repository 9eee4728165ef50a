/*
 * WeChat login. The caller sets authCode before loginAuth runs, and it is sent as "code".
 */
package app.login.thirdparty

import app.util.AppHelper
import app.privacy.PrivacyManager
import java.util.LinkedHashMap

class WechatLogin : ThirdPartyLogin() {
    override fun getLoginType(): String {
        return AppHelper.wechatAppId
    }

    override fun getPlatformName(): String {
        return "wechat"
    }

    var authCode: String? = null

    override fun getRequestParams(): LinkedHashMap<String, String> {
        return LinkedHashMap<String, String>().apply {
            authCode?.let {
                put("code", it)
            }
            // "login_type"="2" is added only while PrivacyManager's enableUpdate flag is on.
            if (PrivacyManager.instance.enableUpdate) {
                put("login_type", "2")
            }
        }
    }
}
