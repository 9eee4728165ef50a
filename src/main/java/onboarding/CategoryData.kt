/*
 * Holds one category's drawable, localized title and fixed English description.
 */
package onboarding

import androidx.annotation.DrawableRes

data class CategoryData(
    @JvmField @DrawableRes val imageResId: Int,
    @JvmField val title: String,
    val desc:String,
)
