/*
 * Builds the Gson request body for an AI painting job. The caller supplies prompt, theme, width
 * and height. Product id and channel come from AppConfig metadata, the language fields come from
 * LocalEnvUtil, and batch size is fixed at 4, all captured once when the object is constructed.
 */
package app.ai.model

import com.pelnemex.common.LocalEnvUtil
import com.pelnemex.common.business.api.AppConfig
import com.google.gson.annotations.SerializedName

data class AiPaintingParams(
    @SerializedName("prompt") val prompt: String,
    @SerializedName("theme") val theme: Int,
    @SerializedName("width") val width: Int,
    @SerializedName("height") val height: Int
) {
    @SerializedName("product_id")
    val productId: String = AppConfig.meta().proId

    /**
     * Any language other than "zh" collapses to "en", so "fr" becomes "en".
     */
    @SerializedName("language")
    val language: String = if (LocalEnvUtil.getLanguage() == "zh") "zh" else "en"

    @SerializedName("channel")
    val channel: String = AppConfig.meta().buildInAppType

    @SerializedName("batch_size")
    val batchSize = 4

    /**
     * Example: language "zh" with country "tw" gives "zh-tw", "zh" with "cn" gives "zh", and "ja"
     * passes through as "ja".
     */
    @SerializedName("website_language")
    val websiteLanguage: String = if (LocalEnvUtil.getLanguage() == "zh" && LocalEnvUtil.getCountry() != "cn") {
        "zh-tw"
    } else LocalEnvUtil.getLanguage()

    /**
     * A data class's generated equals covers only constructor properties, so this override also
     * compares the five body fields.
     */
    override fun equals(other: Any?): Boolean {
        if (this === other) return true
        if (other !is AiPaintingParams) return false
        return prompt == other.prompt &&
            theme == other.theme &&
            width == other.width &&
            height == other.height &&
            productId == other.productId &&
            language == other.language &&
            channel == other.channel &&
            batchSize == other.batchSize &&
            websiteLanguage == other.websiteLanguage
    }

    /**
     * Chains each field with a 31 multiplier over the same fields equals compares, so instances
     * that are equal hash alike.
     */
    override fun hashCode(): Int {
        var result = prompt.hashCode()
        result = 31 * result + theme
        result = 31 * result + width
        result = 31 * result + height
        result = 31 * result + productId.hashCode()
        result = 31 * result + language.hashCode()
        result = 31 * result + channel.hashCode()
        result = 31 * result + batchSize
        result = 31 * result + websiteLanguage.hashCode()
        return result
    }

    /**
     * This output leaves out batchSize and websiteLanguage.
     */
    override fun toString(): String {
        return "AiPaintingParams(prompt='$prompt', theme=$theme, width=$width, height=$height, " +
            "productId='$productId', language='$language', channel='$channel')"
    }
}
