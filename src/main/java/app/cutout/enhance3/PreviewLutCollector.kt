/*
 * Adds each emitted filter to the adapter, clearing the list first when the filter asks for it,
 * updates the selection, then refreshes the list.
 */
package app.cutout.enhance3

import app.cutout4.ImageFilterData

/**
 * Preview LUT 数据收集
 *
 * 1. 将 preview bitmap 插入 RecyclerView
 * 2. 自动选择默认 LUT
 */

internal suspend fun collectPreviewLut(
    filter: ImageFilterData,
    panel: EnhanceFilterPanel
) {
    val adapter = panel.adapterLazy.value
    val defaultFilterAssetPath = adapter.lutName
    val filters = adapter.items

    if (filter.clear) {
        filters.clear()
    }
    filters.add(filter)

    // With no default, index 0 is kept selected; a match selects the item just added, e.g. index 2
    // for the third, and calls selectListener.
    if (defaultFilterAssetPath.isNullOrEmpty()) {
        adapter.selectedIndex = 0
    } else if (defaultFilterAssetPath == filter.filterLutAssetPath) {
        adapter.selectedIndex = filters.size - 1
        adapter.selectListener.invoke(filter)
    }

    adapter.notifyDataSetChanged()

}
