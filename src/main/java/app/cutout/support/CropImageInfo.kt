package app.cutout.support

import android.graphics.Bitmap

/**
 * Crop image information data class.
 */
data class CropImageInfo(
    val bitmap: Bitmap,
    val x: Int,
    val y: Int,
    val width: Int,
    val height: Int,
    val maskPath: String?
)
