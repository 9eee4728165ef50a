/*
 * Builds a solid-color ARGB_8888 bitmap at a quarter of the cut size, with 2048 per side when no
 * size is given.
 */
package app.cutout.coroutine

import android.graphics.Bitmap
import com.melvovan.drararix.module.cutout.data.CutSize

class ColorBitmapTask(
    private val size: CutSize?,
    private val color: Int,
) {
    operator fun invoke(): Bitmap {
        // Quarter-size canvas filled with the color
        val width = size?.width ?: 2048
        val height = size?.height ?: 2048
        // Integer division: a 1000 x 750 size yields 250 x 187.
        return Bitmap.createBitmap(width / 4, height / 4, Bitmap.Config.ARGB_8888).apply {
            eraseColor(color)
        }
    }
}
