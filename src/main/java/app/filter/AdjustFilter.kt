package app.filter

import android.content.Context
import android.graphics.ColorMatrix
import com.melvovan.common.cutout.data.FilterInfo

/**
 * The colour adjustments of a FilterInfo (values -100..100) as one ColorMatrix: brightness,
 * contrast, saturation and warmth. Highlights, shadows, sharpen, hue and the beauty values are not
 * applied.
 */
class AdjustFilter(val context: Context, val filterInfo: FilterInfo) {
    val colorMatrix: ColorMatrix
        get() {
            val contrast = 1 + filterInfo.contrast / 100f
            val offset = 128f * (1 - contrast) + filterInfo.brightness * 1.28f
            val warmth = filterInfo.warmth * 0.3f
            return ColorMatrix(
                floatArrayOf(
                    contrast, 0f, 0f, 0f, offset + warmth,
                    0f, contrast, 0f, 0f, offset,
                    0f, 0f, contrast, 0f, offset - warmth,
                    0f, 0f, 0f, 1f, 0f
                )
            ).apply {
                postConcat(ColorMatrix().apply { setSaturation(1 + filterInfo.saturation / 100f) })
            }
        }
}
