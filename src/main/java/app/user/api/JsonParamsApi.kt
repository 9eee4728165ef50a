/*
 * Base for APIs that send JSON through EncryptedRequest. toJson writes the default parameters,
 * extended with RequestParams' common ones, and then the caller's parameters into one JSON object.
 * The host always comes from Endpoints.
 */
package app.user.api

import app.config.Endpoints
import app.request.RequestParams
import com.google.gson.JsonObject
import network.EncryptedRequest

open class JsonParamsApi : EncryptedRequest() {
    fun toJson(parameters: LinkedHashMap<String?, String?>): String {
        val jsonObject = JsonObject()
        for ((key, value) in getDefaultParams()) {
            jsonObject.addProperty(key, value)
        }

        // Caller parameters are written second, so a key present in both overwrites the default
        // value.
        for ((key, value) in parameters) {
            jsonObject.addProperty(key, value)
        }

        return jsonObject.toString()
    }

    override fun getDefaultParams(): MutableMap<String, String?> {
        val params = super.getDefaultParams()
        RequestParams.addCommonParams(params)
        return params
    }

    final override fun getHostUrl(): String {
        return Endpoints.getEndpoint()
    }
}
