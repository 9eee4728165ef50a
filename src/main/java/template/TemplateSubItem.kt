/*
 * Its title and width-to-height ratio come from name and from the cutout template, which defaults
 * to a new CutoutTemplate.
 */
package template

import com.melvovan.drararix.module.main.export.data.CutoutTemplate

// One template of a home category row.
data class TemplateSubItem(
    val categoryId: Int = 0,
    val templateId: String? = null,
    val swapTemplateId: String? = null,
    val name: String? = null,
    val imageUrl: String? = null,
    val vipTag: Int = 0,
    val cutoutTemplate: CutoutTemplate = CutoutTemplate()
) {
    val title get() = name
    fun widthHeightRatio() = cutoutTemplate.widthHeightRatio()
}
