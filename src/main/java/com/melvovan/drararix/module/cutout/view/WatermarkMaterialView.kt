package com.melvovan.drararix.module.cutout.view

import android.content.Context
import android.util.AttributeSet
import androidx.appcompat.widget.AppCompatImageView

/**
 * One watermark material of the material lists: the material's picture.
 */
class WatermarkMaterialView @JvmOverloads constructor(
    context: Context,
    attrs: AttributeSet? = null
) : AppCompatImageView(context, attrs)
