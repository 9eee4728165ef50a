package accountconfig

// Captcha/bind settings the account SDK is set up with; nothing sets them here: no captcha app id, no custom bind dialog.
object CaptchaConfig {
    @JvmStatic val appId: String? = null
    @JvmStatic val bindConflictTip: String = ""
    @JvmStatic fun isCustomBindDialog() = false
    @JvmStatic val isEnabled get() = appId != null
    @JvmStatic fun getSolutionUrl(): String? = null
    // Which third-party sign-in rows the login pages offer; the app sets none, so all are offered (each answers
    // that its sign-in is not available here).
    @JvmStatic val showFacebookLogin = true
    @JvmStatic val showQqLogin = true
    @JvmStatic val showDingtalkLogin = true
}
