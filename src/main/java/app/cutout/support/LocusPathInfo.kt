/*
 * Holds one brush stroke's path, mask and cutout paints and mode; reset, reverse and both reverse
 * bitmaps default to off or null.
 */
package app.cutout.support

import android.graphics.Bitmap
import android.graphics.Paint
import android.graphics.Path

data class LocusPathInfo(
    val path: Path,
    val maskPaint: Paint,
    val cutoutPaint: Paint,
    val brushMode: Int,
    val isReset: Boolean = false,
    val isReverse: Boolean = false,
    val reverseMaskBitmap: Bitmap? = null,
    val reverseCutoutBitmap: Bitmap? = null,
    val originalMaskColor: Int = 0
)
