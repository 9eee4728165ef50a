/*
 * An id with its original bitmap and an optional result bitmap.
 */
package app.batch

import android.graphics.Bitmap

data class BatchPreviewItem(val id: String, val originBitmap: Bitmap, val resultBitmap: Bitmap?)
