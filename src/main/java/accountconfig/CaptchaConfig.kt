package accountconfig

// Captcha/bind settings the account SDK is set up with; nothing sets them here: no captcha app id, no custom bind dialog.
object CaptchaConfig {
    @JvmStatic val appId: String? = null
    @JvmStatic val bindConflictTip: String = ""
    @JvmStatic fun isCustomBindDialog() = false
    @JvmStatic val isEnabled get() = appId != null
    @JvmStatic fun getSolutionUrl(): String? = null
    // Which third-party sign-in rows the login pages offer. Facebook's SDK is started only with the manifest's
    // Facebook app id and QQ's with a QQ app id (LoginApplicationLike); neither is set up here, so those rows are not
    // offered. DingTalk's answers that DingTalk is not installed.
    @JvmStatic val showFacebookLogin = false
    @JvmStatic val showQqLogin = false
    @JvmStatic val showDingtalkLogin = true
}
