/*
 * Recycles the origin bitmap and then the mask bitmap. Neither can be drawn or read afterwards.
 */
package com.pelnemex.baselib.common.helper

import android.graphics.Bitmap
import androidx.annotation.Keep

@Keep
object MaskRecycler : (Bitmap, Bitmap) -> Unit {
    override fun invoke(originBitmap: Bitmap, maskBitmap: Bitmap) {
        originBitmap.recycle()
        maskBitmap.recycle()
    }
}
