/*
 * Holds one image's mutable state in a batch enhancement list: source Uri, position, state code,
 * and the source and enhanced bitmaps.
 */
package app.cutout4

import android.graphics.Bitmap
import android.net.Uri

data class BatchEnhanceItem(
    val uniqueId: String,
    val imageUri: Uri,
    var position: Int,
    var currentState: Int,
    var srcBitmap: Bitmap? = null,
    var enhanceBitmap: Bitmap? = null,
    var isDeduct: Boolean = false,
    var enhanceType: Int = 2
)
