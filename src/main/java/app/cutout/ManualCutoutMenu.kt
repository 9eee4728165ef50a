/*
 * Holds one manual cutout menu entry: an icon resource, a title and a mutable enabled flag.
 */
package app.cutout

data class ManualCutoutMenu(
    val iconRes: Int,
    val title: String,
    var isEnable: Boolean,
)
