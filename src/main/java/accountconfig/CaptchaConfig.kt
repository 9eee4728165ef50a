package accountconfig

// Captcha/bind settings the account SDK is set up with; nothing sets them here: no captcha app id, no custom bind dialog.
object CaptchaConfig {
    @JvmStatic val appId: String? = null
    @JvmStatic val bindConflictTip: String = ""
    @JvmStatic fun isCustomBindDialog() = false
    @JvmStatic val isEnabled get() = appId != null
    @JvmStatic fun getSolutionUrl(): String? = null
}
