package app.filter

import android.content.Context
import android.graphics.Color
import android.graphics.ColorMatrix
import com.melvovan.common.cutout.data.FilterInfo
import kotlin.math.cos
import kotlin.math.sin

/**
 * The adjust filter: what each pixel becomes under a layer's adjust values (FilterInfo, each its
 * slider's 0..1 value). A two-way value acts from fully down at 0, through no change at 0.5, to
 * fully up at 1: brightness shifts the levels, contrast spreads them about the middle grey,
 * warmth moves red against blue, saturation moves the colour away from its grey, hue turns it
 * about the grey axis (up to half a turn either way), and highlights and shadows lift or lower the
 * bright and the dark levels. Sharpen (0..1) adds a pixel's difference from its four neighbours.
 * The beauty values are not applied here.
 */
open class AdjustFilter(val context: Context, var filterInfo: FilterInfo) {

    /** Takes a slider's value for the item of that mode, as the adjust panel numbers its items. */
    fun setValue(value: Float, mode: Int) {
        filterInfo = when (mode) {
            0 -> filterInfo.copy(brightness = value)
            1 -> filterInfo.copy(contrast = value)
            2 -> filterInfo.copy(saturation = value)
            4 -> filterInfo.copy(highlights = value)
            5 -> filterInfo.copy(shadows = value)
            6 -> filterInfo.copy(warmth = value)
            7 -> filterInfo.copy(sharpen = value)
            8 -> filterInfo.copy(hue = value)
            9 -> filterInfo.copy(beautyWhite = value)
            10 -> filterInfo.copy(beautyDerma = value)
            else -> filterInfo
        }
    }

    /** The linear part: brightness, contrast and warmth, then saturation, then hue. */
    val colorMatrix: ColorMatrix
        get() {
            val contrast = 1 + twoWay(filterInfo.contrast)
            val offset = 128f * (1 - contrast) + twoWay(filterInfo.brightness) * 128f
            val warmth = twoWay(filterInfo.warmth) * 30f
            return ColorMatrix(
                floatArrayOf(
                    contrast, 0f, 0f, 0f, offset + warmth,
                    0f, contrast, 0f, 0f, offset,
                    0f, 0f, contrast, 0f, offset - warmth,
                    0f, 0f, 0f, 1f, 0f
                )
            ).apply {
                postConcat(ColorMatrix().apply { setSaturation(1 + twoWay(filterInfo.saturation)) })
                postConcat(hueMatrix(Math.PI * twoWay(filterInfo.hue)))
            }
        }

    /**
     * The adjusted colour of pixel [index] of [pixels], a picture [width] wide in the colours that
     * Bitmap.getPixels gives; [matrix] is the array of [colorMatrix]. Alpha is kept.
     */
    fun filterPixel(pixels: IntArray, width: Int, index: Int, matrix: FloatArray): Int {
        val color = pixels[index]
        val rgb = floatArrayOf(Color.red(color).toFloat(), Color.green(color).toFloat(), Color.blue(color).toFloat())
        val amount = filterInfo.sharpen * 2
        if (amount > 0) {
            val x = index % width
            val neighbours = intArrayOf(
                pixels[if (x > 0) index - 1 else index],
                pixels[if (x < width - 1) index + 1 else index],
                pixels[if (index >= width) index - width else index],
                pixels[if (index + width < pixels.size) index + width else index]
            )
            for (c in 0..2) {
                val mean = neighbours.sumOf { (it shr (16 - 8 * c)) and 0xFF } / 4f
                rgb[c] += amount * (rgb[c] - mean)
            }
        }
        val alpha = Color.alpha(color).toFloat()
        val out = FloatArray(3) { c ->
            matrix[c * 5] * rgb[0] + matrix[c * 5 + 1] * rgb[1] + matrix[c * 5 + 2] * rgb[2] +
                matrix[c * 5 + 3] * alpha + matrix[c * 5 + 4]
        }
        val level = ((0.299f * out[0] + 0.587f * out[1] + 0.114f * out[2]) / 255f).coerceIn(0f, 1f)
        val lift = twoWay(filterInfo.shadows) * 64f * (1 - level) * (1 - level) +
            twoWay(filterInfo.highlights) * 64f * level * level
        return Color.argb(
            Color.alpha(color),
            (out[0] + lift).toInt().coerceIn(0, 255),
            (out[1] + lift).toInt().coerceIn(0, 255),
            (out[2] + lift).toInt().coerceIn(0, 255)
        )
    }

    /** A two-way slider value 0..1 as a change from -1 through 0 (at 0.5) to 1. */
    private fun twoWay(value: Float) = (value - 0.5f) * 2

    /** Turns colours by [angle] radians about the grey axis, keeping their lightness. */
    private fun hueMatrix(angle: Double): ColorMatrix {
        val c = cos(angle).toFloat()
        val s = sin(angle).toFloat()
        return ColorMatrix(
            floatArrayOf(
                0.213f + c * 0.787f - s * 0.213f, 0.715f - c * 0.715f - s * 0.715f,
                0.072f - c * 0.072f + s * 0.928f, 0f, 0f,
                0.213f - c * 0.213f + s * 0.143f, 0.715f + c * 0.285f + s * 0.140f,
                0.072f - c * 0.072f - s * 0.283f, 0f, 0f,
                0.213f - c * 0.213f - s * 0.787f, 0.715f - c * 0.715f + s * 0.715f,
                0.072f + c * 0.928f + s * 0.072f, 0f, 0f,
                0f, 0f, 0f, 1f, 0f
            )
        )
    }
}
