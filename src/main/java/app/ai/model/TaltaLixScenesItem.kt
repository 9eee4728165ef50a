/*
 * Gson model of one scene template entry, with ids, names, URL, category, gender, sort orders and
 * tracking names. getAspectRatioValue turns the aspect_ratio text into a float of width divided by
 * height, for use when sizing the template.
 */
package app.ai.model

import com.google.gson.annotations.SerializedName

data class TaltaLixScenesItem(
    @SerializedName("template_id") val templateId: String,
    @SerializedName("sort_id") val sortId: Int,
    @SerializedName("template_name") val templateName: String?,
    @SerializedName("template_url") val templateUrl: String?,
    @SerializedName("category_id") val categoryId: Int,
    @SerializedName("category_name") val categoryName: String?,
    @SerializedName("aspect_ratio") val aspectRatio: String?,
    @SerializedName("category_sort_id") val categorySortId: Int,
    @SerializedName("gender") val gender: Int,
    @SerializedName("track_category_name") val trackCategoryName: String?,
    @SerializedName("track_template_name") val trackTemplateName: String?,
) {
    // Parses an aspect ratio written as "width:height"; defaults to 1 when absent.
    fun getAspectRatioValue(): Float {
        if (aspectRatio.isNullOrEmpty()) {
            return 1.0f
        }
        // Destructuring takes the first two pieces of the split, so "3:4" gives 3f / 4f = 0.75 and
        // "16:9" gives about 1.78.
        val (widthString, heightString) = aspectRatio.split(":")
        return widthString.toFloat() / heightString.toFloat()
    }
}
