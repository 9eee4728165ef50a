/*
 * One menu entry; tagIcon defaults to -1 and ignoreVip to false.
 */
package app.cutout.model

data class MenuItem(
    val menuType: Int,
    val icon: Int,
    val title: String,
    val tagIcon: Int = -1,
    val ignoreVip: Boolean = false
)
