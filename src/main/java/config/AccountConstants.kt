package config

import android.app.Application
import java.lang.ref.WeakReference
import user.model.BaseUserInfo

/** Account-center switches: the QQ, DingTalk and Facebook rows and host binding stay off (those services are not here). */
object AccountConstants {
    var qqEnabled = false
    var dingtalkEnabled = false
    var facebookEnabled = false
    var hostBindText = ""
    var token: String? = null
    /** The register screen asks for an e-mail code (the register captcha scene). */
    var needCaptcha = true

    fun isHostBindEnabled() = false

    /** The host app's account settings, made at start by LoginApplicationLike. */
    var appRef: WeakReference<Application>? = null
    var loginAppLikeFunction: ((BaseUserInfo) -> Unit)? = null
    var appId: String? = null
    var isDebug = false
    var makeFullScreen = false
    var hideLoginPage = false
    var thirdLoginEnabled = false
    var bindPhoneErrorMsg = ""
    var bindPhoneEnabled = false
    var forceBindPhone = false
    var isOverseas = false
    var replaceNickname = false
    var privacyUrl: String? = null
    var termsUrl: String? = null

    /**
     * Logos and slogan of the login home pages, set by the host app; 0 (none set): the app icon and the layout's
     * slogan. The logo shown is the overseas one outside the mainland.
     */
    var logoCn = 0
    var logoEn = 0
    var slogan = 0
    val sloganResId get() = slogan

    fun logoResId() = if (isOverseas) logoEn else logoCn
}
