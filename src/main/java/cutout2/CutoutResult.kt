/*
 * Holds a cutout bitmap and its rect, with optional mask and source data.
 */
package cutout2

import android.graphics.Bitmap
import android.graphics.Rect

data class CutoutResult(
    val cutoutBitmap: Bitmap,
    val srcRect: Rect?,
    val cutoutRect: Rect,
    val maskBitmap: Bitmap?,
    val srcBitmap: Bitmap?,
    var cutoutType: Int = 0
) {
    /**
     * Because it is declared in the body, equals, hashCode and copy ignore it.
     */
    var info: String? = null
}
