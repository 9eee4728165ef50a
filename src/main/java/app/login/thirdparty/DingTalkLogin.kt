/*
 * DingTalk login. The caller sets authCode before loginAuth runs.
 */
package app.login.thirdparty

import app.util.AppHelper
import app.privacy.PrivacyManager
import java.util.LinkedHashMap

class DingTalkLogin : ThirdPartyLogin() {
    override fun getLoginType(): String {
        return AppHelper.wechatAppSecret
    }

    override fun getPlatformName(): String {
        return "dingding"
    }

    var authCode: String? = null
    override fun getRequestParams(): LinkedHashMap<String, String> {
        return LinkedHashMap<String, String>().apply {
            // A null authCode simply leaves out the "code" key. When PrivacyManager's enableUpdate
            // flag is on, "login_type" is set to "2".
            authCode?.let {
                put("code", it)
            }
            if (PrivacyManager.instance.enableUpdate) {
                put("login_type", "2")
            }
        }
    }
}
