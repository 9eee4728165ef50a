/*
 * Gson model of a cutout task's status reply, carrying state, progress, an optional mask URL, a
 * cutout type and five image strings.
 */
package app.ai.model

import com.google.gson.annotations.SerializedName

/**
 * Each image_N key also accepts the unsuffixed spelling imageN, so either form fills the same
 * property.
 */
data class CutoutTaskResult(
    @SerializedName("state") val state: Int,
    @SerializedName("progress") val progress: Int,
    @SerializedName("mask") val maskFileUrl: String?,
    @SerializedName("type") val cutoutType: Int,
    @SerializedName("image") val image: String,
    @SerializedName(value = "image_1", alternate = ["image1"]) val image1: String,
    @SerializedName(value = "image_2", alternate = ["image2"]) val image2: String,
    @SerializedName(value = "image_3", alternate = ["image3"]) val image3: String,
    @SerializedName(value = "image_4", alternate = ["image4"]) val image4: String
) {
    /**
     * Declared in the body, so it is left out of the generated equals, hashCode, toString and
     * copy.
     */
    @SerializedName("info") val info: String? = null
}
