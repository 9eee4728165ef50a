/*
 * Holds one painting ratio option: index, name, drawable resource and output size in pixels.
 */
package app.cutout.adapter

import androidx.annotation.DrawableRes

data class PaintingRatioData(
    val index: Int, val name: String, @field:DrawableRes @param:DrawableRes val ratioResId: Int, val outputWidth: Int, val outputHeight: Int
)
