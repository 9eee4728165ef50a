/*
 * Pairs an id with a source bitmap and its enhanced bitmap, either of which may be null.
 */
package app.ai.model

import android.graphics.Bitmap

data class EnhanceBitmaps(
    val id: String,
    val srcBitmap: Bitmap?,
    val enhanceBitmap: Bitmap?,
)
