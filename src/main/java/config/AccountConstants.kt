package config

/** Account-center switches: the QQ, DingTalk and Facebook rows and host binding stay off (those services are not here). */
object AccountConstants {
    var qqEnabled = false
    var dingtalkEnabled = false
    var facebookEnabled = false
    var hostBindText = ""
    var token: String? = null

    fun isHostBindEnabled() = false
}
