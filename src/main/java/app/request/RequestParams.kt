/*
 * Helpers that fill request maps the caller owns, changing them in place: shared product, language
 * and region fields, a bearer auth header, and a login device id. toJsonObject turns a string map
 * into a Gson JsonObject, and OrderParams uses it to build request bodies.
 */
package app.request

import android.text.TextUtils
import com.pelnemex.common.DeviceUtil
import com.pelnemex.common.LocalEnvUtil
import appcontext.AppContextHolder
import com.pelnemex.common.business.api.AppConfig
import com.google.gson.JsonObject

object RequestParams {

    fun addCommonParams(params: MutableMap<String, String?>) {
        // No product id is passed in here, so the configured one is always used
        val proId: String? = null
        params["product_id"] = if (TextUtils.isEmpty(proId)) AppConfig.meta().proId else proId

        val language = LocalEnvUtil.getLanguage()
        // An empty language falls back to "en".
        val requestLanguage = if (language.isNotEmpty()) {
            language
        } else {
            "en"
        }
        params["language"] = requestLanguage

        // Mainland distributions always get "cn". Otherwise the device country is used, but null,
        // empty or "cn" all become "us", so a non-mainland build never sends "cn".
        val region = if (AppConfig.distribution().isMainland) {
            "cn"
        } else {
            LocalEnvUtil.getCountry().let { if (it != "cn" && it != null && it.isNotEmpty()) it else "us" }
        }
        params["region"] = region
    }

    fun addAuthHeader(token: String?, header: MutableMap<String, String>) {
        // A null or empty token leaves the header map unchanged. The token "abc" gives "Bearer
        // abc".
        if (!token.isNullOrEmpty()) header["Authorization"] = "Bearer $token"
    }

    /** Login requests also name the device, as the login screens' own requests do (device_hash). */
    fun addLoginParams(params: MutableMap<String, String?>) {
        params["device_hash"] = DeviceUtil.getNewDeviceId(AppContextHolder.appContext)
    }

    fun toJsonObject(params: Map<String, String?>?): JsonObject {
        val json = JsonObject()
        // A null map gives an empty object. Null values are added as JSON null by Gson's
        // addProperty, so their keys are kept.
        params?.forEach {
            json.addProperty(it.key, it.value)
        }
        return json
    }
}
