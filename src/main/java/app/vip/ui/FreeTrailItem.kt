/*
 * Holds the drawable and string resource ids shown in one row.
 */
package app.vip.ui

data class FreeTrailItem(
    val iconRes: Int,
    val messageRes: Int
)
