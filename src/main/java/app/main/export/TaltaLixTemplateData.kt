package app.main.export

import ab.c_2

data class TaltaLixTemplateData(
    @c_2(value = "category_id")
    val categoryId: Int = 0,
    @c_2(value = "category_name")
    val categoryName: String? = "",
    @c_2(value = "track_category_name")
    val trackCategoryName: String? = "",
    @c_2(value = "sort")
    val sort: Int = 0,
    @c_2(value = "templates")
    val templates: List<TaltaLixTemplate>? = null
) : TemplateData {

    /**
     * 2 marks AI background categories; CutoutTemplateData uses 1.
     */
    override val dataType: Int
        get() = 2
}
