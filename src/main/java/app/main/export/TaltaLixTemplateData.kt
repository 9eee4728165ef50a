package app.main.export

import com.google.gson.annotations.SerializedName

/**
 * Gson model of a category that holds TaltaLixTemplate entries, reporting dataType 2 through
 * TemplateData.
 */
data class TaltaLixTemplateData(
    @SerializedName(value = "category_id")
    val categoryId: Int = 0,
    @SerializedName(value = "category_name")
    val categoryName: String? = "",
    @SerializedName(value = "track_category_name")
    val trackCategoryName: String? = "",
    @SerializedName(value = "sort")
    val sort: Int = 0,
    @SerializedName(value = "templates")
    val templates: List<TaltaLixTemplate>? = null
) : TemplateData {

    override val dataType: Int
        get() = 2
}
