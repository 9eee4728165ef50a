/*
 * Bundles a cutout bitmap and rect with an optional source rect, mask and source bitmap; only
 * cutoutType is mutable.
 */
package app.cutout.result

import android.graphics.Bitmap
import android.graphics.Rect

data class CutoutResult(
    val cutoutBitmap: Bitmap,
    val srcRect: Rect?,
    val cutoutRect: Rect,
    val maskBitmap: Bitmap?,
    val srcBitmap: Bitmap?,
    var cutoutType: Int = 0
)
