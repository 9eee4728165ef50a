package app.home.adapter

import app.main.export.ToolsMenuData

// Orders menu items by descending sort value.
class ItemComparatorBySort<T> : Comparator<T> {
    override fun compare(o1: T, o2: T): Int {
        // Arguments are swapped so higher sort values come first. Any item that is not a
        // ToolsMenuData throws ClassCastException.
        return compareValues((o2 as ToolsMenuData).sort, (o1 as ToolsMenuData).sort)
    }
}
