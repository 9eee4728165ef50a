package cutout.vm

import android.graphics.Bitmap
import com.melvovan.drararix.module.cutout.data.CutSize

/**
 * Create background bitmap
 */
internal fun createBackgroundBitmap(
    backgroundBitmap: Bitmap?,
    originCutoutBitmap: Bitmap?,
    cutSize: CutSize?,
    bgColor: Int
): Bitmap {
    // An existing background bitmap is used as is
    backgroundBitmap?.run {
        // The given background comes first, then the recoloured origin bitmap, then a new bitmap.
        return this
    }

    // Reuse the origin cutout bitmap, filled with the background color
    originCutoutBitmap?.run {
        // Overwrites the caller's bitmap in place. It must be mutable.
        eraseColor(bgColor)
        return this
    }

    // Create bitmap with color, size is 1/4 of the cut size
    val backgroundWidth = (cutSize?.width ?: 2048) / 4
    val backgroundHeight = (cutSize?.height ?: 2048) / 4
    // Without a cut size each side is 2048 / 4 = 512.
    return Bitmap.createBitmap(
        backgroundWidth, backgroundHeight, Bitmap.Config.ARGB_8888
    ).apply {
        eraseColor(bgColor)
    }
}
