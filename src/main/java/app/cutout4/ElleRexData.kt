/*
 * Bundles a beauty option's type, name, retouch and whitening degrees, and an optional display
 * bitmap.
 */
package app.cutout4

import android.graphics.Bitmap

data class ElleRexData(
    val beautyType: Int,
    val beautyName: String,
    val retouchDegree: Float,
    val whiteningDegree: Float,
    val displayBitmap: Bitmap?
)
