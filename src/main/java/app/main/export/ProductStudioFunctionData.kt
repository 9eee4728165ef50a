/*
 * Implements ProductStudioFunction, with menuType defaulting to 1 and an optional ToolsMenuData
 * list.
 */
package app.main.export

data class ProductStudioFunctionData(
    override val menuType: Int = 1,
    val menuList: List<ToolsMenuData>? = null
) : ProductStudioFunction
