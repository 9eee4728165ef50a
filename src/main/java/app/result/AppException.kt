/*
 * Exception holding a code, a message and a log string; only the log string becomes the base
 * exception message.
 */
package app.result

class AppException(
    val errorCode: Int = -1,
    val errorMsg: String = "",
    val errorLog: String = "",
) : kotlin.Exception(errorLog) {

    companion object {
        const val DEFAULT_CODE = 0
    }

    override fun toString(): String {
        return "AppException(errorCode=$errorCode, errorMsg=$errorMsg, errorLog=$errorLog)"
    }
}
