/*
 * Carries the parameters of an image expansion request, which Gson writes under the snake_case
 * names given by each SerializedName. Expansion ratios default to 1, the four edge offsets to 0
 * and provider to 2, so a caller need pass only the two resource ids and the four nullable
 * strings.
 */
package app.ai.model

import com.google.gson.annotations.SerializedName

data class ImageExpandTaskParam(
    @SerializedName("source_resource_id")
    private val sourceResourceId: String,
    @SerializedName("language")
    private val language: String?,
    @SerializedName("product_id")
    private val productId: String?,
    @SerializedName("horizontal_expansion_ratio")
    private val horizontalExpansionRatio: Int = 1,
    @SerializedName("vertical_expansion_ratio")
    private val verticalExpansionRatio: Int = 1,
    @SerializedName("provider")
    private val provider: Int = 2,
    @SerializedName("mask_resource_id")
    private val maskResourceId: String,
    @SerializedName("top")
    private val top: Int = 0,
    @SerializedName("bottom")
    private val bottom: Int = 0,
    @SerializedName("left")
    private val left: Int = 0,
    @SerializedName("right")
    private val right: Int = 0,
    @SerializedName("negative_prompt")
    private val negativePrompt: String?,
    @SerializedName("prompt")
    private val prompt: String?,

    )
