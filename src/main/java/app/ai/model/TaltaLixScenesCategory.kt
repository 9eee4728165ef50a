package app.ai.model

import com.google.gson.annotations.SerializedName

/**
 * One category of templates: its id and name, the templates in it, its sort value and the function it belongs to
 * (205-208 for the hair templates).
 */
data class TaltaLixScenesCategory(
    @SerializedName("category_id") val categoryId: Int,
    @SerializedName("category_name") val categoryName: String?,
    @SerializedName("templates") val templates: List<TaltaLixScenesItem>?,
    @SerializedName("sort") val sort: Int,
    @SerializedName("function_id") val functionId: Int,
)
