/*
 * Picks a background bitmap by priority: the given bitmap as is, else the fallback bitmap
 * repainted with the color, else a new color-filled bitmap.
 */
package app.cutout.coroutine

import android.graphics.Bitmap
import com.melvovan.drararix.module.cutout.data.CutSize

class BackgroundBitmapTask(
    private val bitmap: Bitmap?,
    private val fallbackBitmap: Bitmap?,
    private val size: CutSize?,
    private val color: Int,
) {
    operator fun invoke(): Bitmap {
        if (bitmap != null) {
            return bitmap
        }
        if (fallbackBitmap != null) {
            // The fallback is repainted in place, so anything else holding it also sees the solid
            // color.
            fallbackBitmap.eraseColor(color)
            return fallbackBitmap
        }
        // Quarter-size canvas filled with the color
        val width = size?.width ?: 2048
        val height = size?.height ?: 2048
        // With no size, 2048 / 4 gives a 512 x 512 bitmap.
        val fallback = Bitmap.createBitmap(width / 4, height / 4, Bitmap.Config.ARGB_8888).apply {
            eraseColor(color)
        }
        return fallback
    }
}
