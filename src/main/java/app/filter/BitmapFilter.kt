package app.filter

import android.graphics.Bitmap

/** Renders a bitmap through an adjust filter, pixel by pixel, into a new bitmap of the same size. */
class BitmapFilter {
    fun filter(bitmap: Bitmap, filter: AdjustFilter): Bitmap {
        val width = bitmap.width
        val height = bitmap.height
        val pixels = IntArray(width * height)
        bitmap.getPixels(pixels, 0, width, 0, 0, width, height)
        val matrix = filter.colorMatrix.array
        val filtered = IntArray(pixels.size) { filter.filterPixel(pixels, width, it, matrix) }
        return Bitmap.createBitmap(width, height, Bitmap.Config.ARGB_8888).apply {
            setPixels(filtered, 0, width, 0, 0, width, height)
        }
    }
}
