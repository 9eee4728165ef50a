package com.melvovan.drararix.module.cutout.view

import android.content.Context
import android.graphics.Bitmap
import android.util.AttributeSet

/**
 * Shows one picture of a batch at its chosen size and crop mode, as it will be saved.
 */
class CropImageView @JvmOverloads constructor(
    context: Context,
    attrs: AttributeSet? = null,
    defStyleAttr: Int = 0
) : ModifyImageSizeView(context, attrs, defStyleAttr) {

    /**
     * The picture as shown: at the chosen size, cropped around its centre.
     */
    val croppedImage: Bitmap?
        get() = resultBitmap
}
