/*
 * Creates a bitmap filled with one color at a quarter of the cut size in each dimension, or
 * 512x512 when no size is given.
 */
package cutout.vm

import android.graphics.Bitmap
import com.melvovan.drararix.module.cutout.data.CutSize

class ColorBitmapCreator(private val size: CutSize?, private val color: Int) {
    operator fun invoke(): Bitmap {
        val w = size?.width ?: 2048
        val h = size?.height ?: 2048
        return Bitmap.createBitmap(w / 4, h / 4, Bitmap.Config.ARGB_8888).apply {
            eraseColor(color)
        }
    }
}
