/*
 * Wraps one bitmap as a suspend function that returns it unchanged.
 */
package com.melvovan.drararix.module.cutout.ui.enhance

import android.graphics.Bitmap

class FixedBitmapProvider(private val bitmap: Bitmap) {
    suspend operator fun invoke(): Bitmap = bitmap
}
