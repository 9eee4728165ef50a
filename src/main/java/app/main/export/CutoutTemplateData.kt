/*
 * Gson model of one cutout template category and its templates, read from snake_case JSON keys. It
 * takes part in both TemplateData and ProductStudioFunction.
 */
package app.main.export

import com.google.gson.annotations.SerializedName
import com.melvovan.drararix.module.main.export.data.CutoutTemplate

data class CutoutTemplateData(
    @SerializedName(value = "category_id")
    val categoryId: Int = 0,
    @SerializedName(value = "category_name")
    val categoryName: String? = "",
    @SerializedName(value = "track_category_name")
    val trackCategoryName: String? = "",
    @SerializedName(value = "sort")
    val sort: Int = 0,
    @SerializedName(value = "templates")
    val templates: List<CutoutTemplate>? = null
) : TemplateData, ProductStudioFunction {

    /**
     * A fixed menu type reported for every cutout category.
     */
    override val menuType: Int
        get() = 2

    /**
     * 1 separates cutout categories from TaltaLixTemplateData, which reports 2.
     */
    override val dataType: Int
        get() = 1
}
