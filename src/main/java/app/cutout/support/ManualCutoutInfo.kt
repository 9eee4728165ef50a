/*
 * Carries a cutout bitmap, its x and y values and two cache paths, of which cutoutCachePath may be
 * null.
 */
package app.cutout.support

import android.graphics.Bitmap

data class ManualCutoutInfo(
    val cutoutBitmap: Bitmap,
    val x: Int,
    val y: Int,
    val maskCachePath: String,
    val cutoutCachePath: String?,
)
