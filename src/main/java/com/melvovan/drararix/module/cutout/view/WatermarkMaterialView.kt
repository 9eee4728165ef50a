package com.melvovan.drararix.module.cutout.view

import android.content.Context
import android.graphics.Bitmap
import android.util.AttributeSet
import androidx.appcompat.widget.AppCompatImageView

/**
 * One watermark material of the material lists: the material's picture.
 */
class WatermarkMaterialView @JvmOverloads constructor(
    context: Context,
    attrs: AttributeSet? = null
) : AppCompatImageView(context, attrs) {

    /**
     * Shows a material's picture, a fixed entry's icon (mode 0) whole; a selected material is marked
     * as selected.
     */
    fun setMaterialImage(bitmap: Bitmap, mode: Int, selected: Boolean) {
        scaleType = if (mode == 0) ScaleType.CENTER_INSIDE else ScaleType.CENTER_CROP
        setImageBitmap(bitmap)
        isSelected = selected
    }
}
