package app.exception

/**
 * 强制登录
 */
data class ForceLoginException(val msg: String) : CutoutException(Exception(msg), -1011)
