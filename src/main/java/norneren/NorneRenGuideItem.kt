/*
 * Immutable row model for the guide list, holding two text values and two drawable resource ids.
 */
package norneren

import androidx.annotation.DrawableRes

data class NorneRenGuideItem(
    val title: String,
    val desc: String,
    @DrawableRes
    val imageRes1: Int,
    @DrawableRes
    val imageRes2: Int
)
