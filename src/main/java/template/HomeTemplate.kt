package template

// A home category row: its route (categoryType, functionId) and the templates it shows.
data class HomeTemplate(
    val id: Int = 0,
    val name: String? = null,
    val categoryType: Int = 0,
    val functionId: Int = 0,
    val categoryKey: String? = null,
    val vipTag: Int = 0,
    val items: List<TemplateSubItem> = emptyList()
) {
    fun title() = name
    fun showVip() = vipTag == 1
    fun subItems() = items
}
