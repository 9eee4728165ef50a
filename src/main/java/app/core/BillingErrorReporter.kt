/*
 * Builds JSON error strings, either from a billing result's response code and debug message or
 * from raw fields. It also fills three interfaces with stubs: lookups return null, writes and
 * clear do nothing, and b reports elapsed realtime.
 */
package app.core

import android.os.SystemClock
import com.android.billingclient.api.BillingResult
import app.core.j_2
import org.json.JSONObject
import java.io.File

object BillingErrorReporter : j_2, f3.a_2, w5.a_2 {
    fun billingErrorJson(
        result: BillingResult,
        source: String?,
    ): String = buildErrorJson(
        errorCode = result.responseCode.toString(),
        errorMessage = result.debugMessage,
        source = source,
    )

    fun buildErrorJson(
        source: String?,
        errorCode: String?,
        errorMessage: String?,
    ): String {
        val json = JSONObject()
        try {
            // With org.json, putting a null value removes the key, so a null argument leaves that
            // field out; all three null gives "{}".
            json.put("code", errorCode)
            json.put("message", errorMessage)
            json.put("error", source)
        } catch (e: Exception) {
            // Keep whatever fields were set before the failure.
        }
        return json.toString()
    }

    override fun a(key: String, k2: String): String? {
        return null
    }

    override fun b(): Long { return SystemClock.elapsedRealtime() }

    override fun c(key: b3.f_2): File? {
        return null
    }

    override fun clear() { }

    override fun d(key: b3.f_2, value: d3.f_2) {
    }
}
