package auth

/**
 * The sign-in method used last ("google", "facebook", "wechat", "emailpassword", …). Its writers also keep it in
 * SpUtils under "last_time_login_method"; the login pages read it to mark that method.
 */
object AuthConstants {
    @JvmStatic
    var lastLoginMethod: String? = null
}
