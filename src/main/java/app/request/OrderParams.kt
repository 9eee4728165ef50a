/*
 * Builds the JSON body for a single-item goods order from app metadata, the device's version name
 * and the current language. Order fields go into a flat string map, which
 * RequestParams.toJsonObject turns into the body. A second map becomes a nested track_info object.
 * Every value is read at call time, so a changed debug flag or language shows up in the next
 * order.
 */
package app.request

import com.pelnemex.common.DeviceUtil
import com.pelnemex.common.LocalEnvUtil
import com.pelnemex.common.business.api.AppConfig
import com.google.gson.JsonObject
import appcontext.AppContextHolder

object OrderParams {

    fun buildGoodsOrder(goodsId: String): JsonObject {
        val appType = AppConfig.meta().appType
        val selfAttributionId = AppConfig.meta().selfAttributionId
        val baseUrl = "http://android.native/inline?"
        val versionName = DeviceUtil.getVersionName(AppContextHolder.appContext)
        val refererBuild = StringBuilder()
            .append(baseUrl)
            .append("apptype=")
            .append(appType)
            .append("&")
            .append("v=")
            .append(versionName ?: "0.0.0")
            .append("&")
            .append("lang=")
            .append(LocalEnvUtil.getLanguage())
            .toString()

        val params = mutableMapOf(
            "goods_id" to goodsId,
            "quantity" to "1",
            "provider_type" to "1",
            "referer" to refererBuild
        ).apply {
            // The apptype key is set only when the app type is non-null, while env is always set.
            appType?.let { put("apptype", it) }
            //多环境
            put("env", if (AppConfig.meta().isDebug) "sandbox" else "production")
        }
        // The map allows nulls to match toJsonObject, but only non-null values are put, so missing
        // ids leave their keys out.
        val trackInfoMap = mutableMapOf<String, String?>().apply {
            appType?.let { put("apptype", it) }
            selfAttributionId?.let { put("attribution_id", it) }
        }
        val body = RequestParams.toJsonObject(params)
        val trackInfoObj = RequestParams.toJsonObject(trackInfoMap)
        // The nested map is converted first and added as an object, so track_info becomes a JSON
        // object, not a string.
        body.add("track_info", trackInfoObj)
        return body
    }
}
