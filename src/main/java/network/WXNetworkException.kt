/*
 * Carries a failed call's error code, HTTP status, message and response; code and errorMessage
 * read errorCode and errorMsg.
 */
package network

import okhttp3.Response

class WXNetworkException(val errorCode: Int, val status: Int, val errorMsg: String?, val response: Response?) : Exception(errorMsg) {
    val code get() = errorCode
    val errorMessage get() = errorMsg

    override fun toString(): String {
        return "WXNetworkException(errorCode=$errorCode, status=$status, errorMsg='$errorMsg', response=$response)"
    }
}
