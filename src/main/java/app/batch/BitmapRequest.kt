/*
 * Source and result bitmaps with optional file paths; resultType defaults to 0.
 */
package app.batch

import android.graphics.Bitmap

data class BitmapRequest(val bitmap: Bitmap, val bitmapPath: String?, val resultBitmap: Bitmap, val resultPath: String?, val resultType: Int = 0)
