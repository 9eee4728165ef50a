/*
 * Immutable state of one image being enhanced. It holds keys and bitmaps for the original,
 * enhanced and colorized versions, an integer state per operation, the filter choice and a light
 * flag. Every field has a default, so callers can build it empty and change it through copy.
 */
package app.ai.model

import android.graphics.Bitmap
import com.melvovan.common.cutout.data.FilterInfo

data class EnhanceImageInfo(
    val originalImageKey: String? = null,
    val originalImageBitmap: Bitmap? = null,
    val enhanceImageKey: String? = null,
    val enhanceImageBitmap: Bitmap? = null,
    val colorizedImageKey: String? = null,
    val colorizedBitmap: Bitmap? = null,
    val enhanceImageType: Int = 1,
    val retouchState: Int = 0,
    val restoreState: Int = 0,
    val enhanceState: Int = 0,
    val colorizeState: Int = 0,
    val filterState: Int = 0,
    val beautyState: Int = 0,
    val filterName: String? = null,
    val filterAsset: String? = null,
    val enhanceType: Int = 2,
    val filterInfo: FilterInfo = FilterInfo(),
    val isLightOn: Boolean = false
)
