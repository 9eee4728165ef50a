// Stand-in for the RenderScript Intrinsics Replacement Toolkit (not served): Gaussian blur in plain loops.
package com.google.android.renderscript

import android.graphics.Bitmap
import kotlin.math.exp
import kotlin.math.roundToInt

object Toolkit {
    /** Returns a new bitmap; as in the toolkit, sigma = 0.4 * radius + 0.6 and only [restriction] is written. */
    @JvmOverloads
    fun blur(inputBitmap: Bitmap, radius: Int = 5, restriction: Range2d? = null): Bitmap {
        require(radius in 1..25) { "Toolkit blur. The radius should be between 1 and 25. $radius provided." }
        val w = inputBitmap.width
        val h = inputBitmap.height
        val sigma = 0.4f * radius + 0.6f
        val k = FloatArray(2 * radius + 1) { exp(-((it - radius) * (it - radius)) / (2 * sigma * sigma)) }
        val sum = k.sum()
        for (i in k.indices) k[i] /= sum
        val px = IntArray(w * h)
        inputBitmap.getPixels(px, 0, w, 0, 0, w, h)
        for (i in px.indices) { // premultiply so transparent pixels do not bleed colour
            val a = px[i] ushr 24
            px[i] = (a shl 24) or (((px[i] shr 16 and 255) * a / 255) shl 16) or
                (((px[i] shr 8 and 255) * a / 255) shl 8) or ((px[i] and 255) * a / 255)
        }
        // The restriction is used as given, with no check that it lies inside the bitmap. The
        // toolkit instead rejects such a restriction with IllegalArgumentException.
        val x0 = restriction?.startX ?: 0
        val x1 = restriction?.endX ?: w
        val y0 = restriction?.startY ?: 0
        val y1 = restriction?.endY ?: h
        val out = IntArray(w * h)
        val tmp = FloatArray(w * h)
        for (shift in intArrayOf(24, 16, 8, 0)) {
            for (y in 0 until h) for (x in 0 until w) {
                var s = 0f
                for (i in k.indices) s += k[i] * (px[y * w + (x + i - radius).coerceIn(0, w - 1)] shr shift and 255)
                tmp[y * w + x] = s
            }
            for (y in y0 until y1) for (x in x0 until x1) {
                var s = 0f
                for (i in k.indices) s += k[i] * tmp[(y + i - radius).coerceIn(0, h - 1) * w + x]
                out[y * w + x] = out[y * w + x] or (s.roundToInt().coerceIn(0, 255) shl shift)
            }
        }
        for (i in out.indices) { // back to unpremultiplied colours for setPixels
            val a = out[i] ushr 24
            if (a in 1..254) out[i] = (a shl 24) or (unpremultiply(out[i] shr 16 and 255, a) shl 16) or
                (unpremultiply(out[i] shr 8 and 255, a) shl 8) or unpremultiply(out[i] and 255, a)
        }
        // Any other config, such as RGB_565, is blurred here into an ARGB_8888 result. The toolkit
        // throws for configs other than ARGB_8888 and ALPHA_8.
        val config = if (inputBitmap.config == Bitmap.Config.ALPHA_8) Bitmap.Config.ALPHA_8 else Bitmap.Config.ARGB_8888
        return Bitmap.createBitmap(w, h, config).apply { setPixels(out, 0, w, 0, 0, w, h) }
    }

    private fun unpremultiply(v: Int, a: Int) = minOf(255, v * 255 / a)
}
