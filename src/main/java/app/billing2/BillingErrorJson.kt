/*
 * Builds a JSON error string with code, message and error keys, taking the response code and debug
 * message from a BillingResult when given one.
 */
package app.billing2

import com.android.billingclient.api.BillingResult
import org.json.JSONObject

object BillingErrorJson {
    fun toErrorJson(billingResult: BillingResult, error: String?): String {
        val code =  billingResult.responseCode.toString()
        val message = billingResult.debugMessage
        return buildErrorJson(error, code, message)
    }

    fun buildErrorJson(error: String?, code: String?, message: String?): String {
        val result = JSONObject()
        try {
            // Android's JSONObject.put removes a key whose value is null, so null inputs are left
            // out of the output instead of written as null.
            result.put("code", code)
            result.put("message", message)
            result.put("error", error)
        } catch (e: Exception) {
            // ignored exception
        }
        return result.toString()
    }
}
