package app.filter

import android.graphics.Bitmap
import android.graphics.Canvas
import android.graphics.ColorMatrixColorFilter
import android.graphics.Paint

/** Draws a bitmap through an adjust filter into a new bitmap of the same size. */
class BitmapFilter {
    fun filter(bitmap: Bitmap, filter: AdjustFilter): Bitmap {
        val out = Bitmap.createBitmap(bitmap.width, bitmap.height, Bitmap.Config.ARGB_8888)
        val paint = Paint().apply { colorFilter = ColorMatrixColorFilter(filter.colorMatrix) }
        Canvas(out).drawBitmap(bitmap, 0f, 0f, paint)
        return out
    }
}
