package app.main.export

import ab.c_2
import com.melvovan.drararix.module.main.export.data.CutoutTemplate

data class CutoutTemplateData(
    @c_2(value = "category_id")
    val categoryId: Int = 0,
    @c_2(value = "category_name")
    val categoryName: String? = "",
    @c_2(value = "track_category_name")
    val trackCategoryName: String? = "",
    @c_2(value = "sort")
    val sort: Int = 0,
    @c_2(value = "templates")
    val templates: List<CutoutTemplate>? = null
) : TemplateData, ProductStudioFunction {

    /**
     * Fixed menu type for this category under ProductStudioFunction.
     */
    override val menuType: Int
        get() = 2

    /**
     * 1 separates cutout categories from TaltaLixTemplateData, which reports 2.
     */
    override val dataType: Int
        get() = 1
}
