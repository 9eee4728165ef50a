package config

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

    /** Logo and slogan of the login home pages, set by the host app; 0 (none set): the app icon and the layout's slogan. */
    var logoRes = 0
    var sloganResId = 0

    fun logoResId() = logoRes
}
