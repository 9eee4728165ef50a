/*
 * Bundles a Bitmap with Int fields named x, y, width and height.
 */
package app.cutout.support

import android.graphics.Bitmap

data class CropResult(
    val bitmap: Bitmap,
    val x: Int,
    val y: Int,
    val width: Int,
    val height: Int
)
