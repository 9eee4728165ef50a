/*
 * Blends two ARGB colours in linear light: each RGB channel is decoded from sRGB, interpolated by
 * the fraction, then re-encoded, while alpha is interpolated directly. The object also satisfies
 * FragmentListener with methods that do nothing or report empty results, and ValueSupplier with a
 * value read from hc_2.
 */
package app.util

import android.graphics.Bitmap
import android.net.Uri
import com.google.android.gms.internal.measurement.hc_2
import com.melvovan.drararix.module.cutout.data.SaveFileInfo
import cutout.save.FragmentListener
import kotlin.math.pow

object ColorBlendHelper : ValueSupplier, FragmentListener {
    @JvmStatic
    fun srgbToLinear(c: Float): Float {
        // Piecewise sRGB decoding uses a linear segment near black and a 2.4 power curve above it;
        // linearToSrgb is its inverse.
        return if (c <= 0.04045f) c / 12.92f
        else ((c + 0.055f) / 1.055f).pow(2.4f)
    }

    @JvmStatic
    fun linearToSrgb(c: Float): Float {
        return if (c <= 0.0031308f) c * 12.92f
        else (Math.pow(c.toDouble(), (1f / 2.4f).toDouble()) * 1.055f - 0.055f).toFloat()
    }

    @JvmStatic
    fun blendColors(fraction: Float, startColor: Int, endColor: Int): Int {
        // Fractions at or below 0 and at or above 1 return an endpoint unchanged, so the maths
        // only runs for fractions strictly between 0 and 1.
        if (startColor == endColor || fraction <= 0f) return startColor
        if (fraction >= 1f) return endColor

        val startA = ((startColor shr 24) and 0xff) / 255f
        val startR = srgbToLinear(((startColor shr 16) and 0xff) / 255f)
        val startG = srgbToLinear(((startColor shr 8) and 0xff) / 255f)
        val startB = srgbToLinear((startColor and 0xff) / 255f)

        val endA = ((endColor shr 24) and 0xff) / 255f
        val endR = srgbToLinear(((endColor shr 16) and 0xff) / 255f)
        val endG = srgbToLinear(((endColor shr 8) and 0xff) / 255f)
        val endB = srgbToLinear((endColor and 0xff) / 255f)

        val a = startA + (endA - startA) * fraction
        val r = startR + (endR - startR) * fraction
        val g = startG + (endG - startG) * fraction
        val b = startB + (endB - startB) * fraction

        // Example: black and white at 0.5 give linear 0.5. That encodes to about 0.7354, and times
        // 255 it is 187.5, which rounds to 188. The result is 0xFFBCBCBC, not the 0xFF808080 of a
        // plain sRGB mix.
        val finalR = linearToSrgb(r) * 255f
        val finalG = linearToSrgb(g) * 255f
        val finalB = linearToSrgb(b) * 255f

        return (Math.round(a * 255f) shl 24) or
                (Math.round(finalR) shl 16) or
                (Math.round(finalG) shl 8) or
                Math.round(finalB)
    }

    override fun onSaveStarted() {}

    override fun onSaveCancelled() {}

    override fun onImagesSaved(uris: List<Uri>) {}

    override fun isBatchSave(): Boolean {
        return false
    }

    override fun onSaveFailed() {}

    override fun getRemainingCount(): Int {
        return 0
    }

    override fun getSaveBitmaps(imageInfo: SaveFileInfo): List<Bitmap>? {
        return null
    }

    override fun onSaveDialogDismissed() {}

    override fun supply(): Any? {
        // touches the registry so that it is initialized first
        SupplierRegistry.suppliers
        return hc_2.b.get().b0().toInt()
    }
}
