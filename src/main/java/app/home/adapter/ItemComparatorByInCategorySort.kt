package app.home.adapter

import app.main.export.ToolsMenuData

// Orders menu items by descending in-category sort value.
class ItemComparatorByInCategorySort<T> : Comparator<T> {
    override fun compare(o1: T, o2: T): Int {
        // Arguments are swapped so higher inCategorySort values come first. Any item that is not a
        // ToolsMenuData throws ClassCastException.
        return compareValues((o2 as ToolsMenuData).inCategorySort, (o1 as ToolsMenuData).inCategorySort)
    }
}
