/*
 * Gson model of one template entry with category, sort, tracking and URL fields, read from
 * snake_case keys. Its aspect ratio arrives as a string and getAspectRatioValue turns it into a
 * width-to-height float.
 */
package app.main.export

import com.google.gson.annotations.SerializedName

data class TaltaLixTemplate(
    @SerializedName(value = "aspect_ratio")
    val aspectRatio: String? = "",
    @SerializedName(value = "category_id")
    val categoryId: Int = 0,
    @SerializedName(value = "category_name")
    val categoryName: String? = "",
    @SerializedName(value = "category_sort_id")
    val categorySortId: Int? = 0,
    @SerializedName(value = "id")
    val id: Int = 0,
    @SerializedName(value = "sort_id")
    val sortId: Int = 0,
    @SerializedName(value = "template_id")
    val templateId: String? = "",
    @SerializedName(value = "template_name")
    val templateName: String? = "",
    @SerializedName(value = "template_type")
    val templateType: Int = 0,
    @SerializedName(value = "template_url")
    val templateUrl: String? = "",
    @SerializedName(value = "track_category_name")
    val trackCategoryName: String? = "",
    @SerializedName(value = "track_template_name")
    val trackTemplateName: String? = ""
) {

    // Parses "width:height"; falls back to 1 when the value is missing or malformed
    fun getAspectRatioValue(): Float {
        // For example, "3:4" gives 0.75. "3:4:5" has three parts and "a:4" fails to parse, so both
        // return 1.
        val ratio = aspectRatio
        if (ratio != null) {
            val split = ratio.split(":")
            // The ratio needs exactly one colon; a string without one splits into a single part
            // and falls back.
            if (split.size == 2) {
                val width = split[0].toFloatOrNull()
                if (width != null) {
                    val height = split[1].toFloatOrNull()
                    if (height != null) {
                        return width / height
                    }
                }
            }
        }
        return 1f
    }
}
