/*
 * Wraps a failure as an error code, a message for display and a log message, and maps any
 * throwable to that form. toAppException returns an existing AppException as it is and sorts other
 * throwables by type into network, HTTP, JSON-parse, timeout or unknown cases. For HTTP errors it
 * prefers the status and message found in a JSON error body. The log text is passed to Exception
 * as its message.
 */
package com.melvovan.drararix.lib.base.common.exception

import app.AppContext
import com.google.gson.JsonParseException
import com.google.gson.JsonSyntaxException
import network.NetworkUtil
import java.net.ConnectException
import java.net.SocketException
import java.net.SocketTimeoutException
import java.net.UnknownHostException
import java.util.concurrent.TimeoutException
import org.json.JSONObject
import retrofit2.HttpException

class AppException(
    val errorCode: Int = -1,
    val errorMsg: String? = "",
    val errorLog: String? = ""
) : Exception(errorLog) {

    override fun toString(): String =
        "AppException(errorCode=$errorCode, errorMsg=$errorMsg, errorLog=$errorLog)"

    companion object {
        const val ERROR_NETWORK = -2
        const val ERROR_TIMEOUT = -3
        /**
         * These negative codes stay separate from the HTTP status codes that the HttpException
         * branch returns.
         */
        private const val ERROR_PARSE_JSON = -4
        const val ERROR_DATA_EMPTY = -5
        private const val ERROR_UNKNOWN = -1

        /** Maps any throwable to an [AppException] with an error code and a readable message. */
        fun Throwable.toAppException(): AppException {

            // A throwable that was already mapped keeps its code, so mapping it twice changes
            // nothing.
            if (this is AppException) {
                return this
            }

            val context = AppContext.app.context
            var errorCode = ERROR_UNKNOWN
            var errorMsg = "Unknown error."

            if (this is UnknownHostException || this is ConnectException) {
                errorCode = ERROR_NETWORK
                // Host-lookup and connection failures share one code, and only the message tells
                // whether the device has any connection.
                errorMsg = if (NetworkUtil.isConnected(context)) {
                    "Network error."
                } else {
                    "Network not connected."
                }
            } else if (this is HttpException) {
                errorCode = code()
                errorMsg = message()

                try {
                    val errorBody = response()?.errorBody()?.string()
                    if (!errorBody.isNullOrEmpty()) {
                        val errorJsonObject = JSONObject(errorBody)
                        // Example: a 404 whose body is {"status":1001,"message":"x"} gives code
                        // 1001 and message "x". If "message" is missing, the message becomes an
                        // empty string. If the body is not JSON, the catch below keeps code() and
                        // message().
                        errorCode = errorJsonObject.optInt("status", errorCode)
                        errorMsg = errorJsonObject.optString("message")
                    }
                } catch (exception: Exception) {
                    exception.printStackTrace()
                }
            } else if (this is JsonParseException || this is JsonSyntaxException) {
                errorCode = ERROR_PARSE_JSON
                errorMsg = "Data json parse error."
            } else if (this is TimeoutException || this is SocketException || this is SocketTimeoutException) {
                errorCode = ERROR_TIMEOUT
                errorMsg = "Network connect timeout."
            } else {
                errorMsg = message ?: "Unknown error."
            }

            // The throwable's own message, which may be null, becomes errorLog.
            return AppException(errorCode, errorMsg, message)
        }
    }
}
