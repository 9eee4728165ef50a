/*
 * Groups an optional source bitmap, an optional destination bitmap and a rect.
 */
package app.cutout.support

import android.graphics.Bitmap
import android.graphics.Rect

data class ZipperImageInfo(
    val sourceBitmap: Bitmap?,
    val destBitmap: Bitmap?,
    val rect: Rect
)
