/*
 * Describes one menu entry by type, icon, title, a tag icon (default -1) and an ignoreVip flag
 * (default false), with value equality over all five fields so that equal entries hash alike in
 * collections.
 */
package app.cutout4

class MenuItem(
    val menuType: Int,
    val icon: Int,
    val title: String,
    val tagIcon: Int = -1,
    val ignoreVip: Boolean = false
) {

    override fun equals(other: Any?): Boolean {
        if (this === other) return true
        if (other !is MenuItem) return false

        if (menuType != other.menuType) return false
        if (icon != other.icon) return false
        if (title != other.title) return false
        if (tagIcon != other.tagIcon) return false
        if (ignoreVip != other.ignoreVip) return false

        return true
    }

    /**
     * A standard 31-based fold; with menuType 1 and icon 2, the first two steps give 31*1+2 = 33
     * before the title hash is mixed in.
     */
    override fun hashCode(): Int {
        var result = menuType
        result = 31 * result + icon
        result = 31 * result + title.hashCode()
        result = 31 * result + tagIcon
        result = 31 * result + ignoreVip.hashCode()
        return result
    }

    override fun toString(): String {
        return "MenuItem(menuType=$menuType, icon=$icon, title=$title, tagIcon=$tagIcon, ignoreVip=$ignoreVip)"
    }
}
