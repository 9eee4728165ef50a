/*
 * Fills the shared request fields and turns string maps into Gson objects for the order body that
 * OpenConfigReporter builds.
 */
package app.report

import android.text.TextUtils
import com.pelnemex.common.LocalEnvUtil
import com.pelnemex.common.business.api.AppConfig
import com.google.gson.JsonObject

object ReportParams {
    @JvmStatic
    fun fillCommonParams(map: MutableMap<String, String?>) {
        val proId: String? = null
        map["product_id"] = if (TextUtils.isEmpty(proId)) {
            AppConfig.meta().proId
        } else {
            proId
        }
        val language = LocalEnvUtil.getLanguage()
        // An empty language falls back to "en".
        map["language"] = language.ifEmpty { "en" }
        val isMainland = AppConfig.distribution().isMainland
        map["region"] = if (isMainland) {
            "cn"
        } else {
            // Outside the mainland, a null or empty country or "cn" all become "us".
            LocalEnvUtil.getCountry()?.takeIf { it.isNotEmpty() && it != "cn" } ?: "us"
        }
    }

    @JvmStatic
    fun mapToJson(data: Map<String, String?>?): JsonObject {
        val json = JsonObject()
        // A null map yields an empty object, and null values are stored as JSON null by
        // addProperty.
        data?.forEach {
            json.addProperty(it.key, it.value)
        }
        return json
    }
}
