package imageinfo

import android.graphics.Bitmap

/**
 * One state of the enhance screen's picture: the picture shown (imageKey and bitmap), the original it came from, its
 * enhanced result and the model that made it (enhanceType), and which edits it carries (1 for done). resultState is 1
 * once the picture has a result to compare with its original.
 */
data class ImageInfo(
    val imageKey: String?,
    val bitmap: Bitmap?,
    val originKey: String? = imageKey,
    val originBitmap: Bitmap? = bitmap,
    val enhancedKey: String? = null,
    val enhancedBitmap: Bitmap? = null,
    val resultState: Int = 0,
    val enhanceType: Int = 2,
    val enhanceState: Int = 0,
    val retouchState: Int = 0,
    val restoreState: Int = 0,
    val colorizeState: Int = 0,
    val filterState: Int = 0,
    val filterType: String? = null
)
