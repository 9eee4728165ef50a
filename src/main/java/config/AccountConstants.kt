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
}
