/*
 * Compares bitmap dimensions, mixes integers for hashing, and supplies an instance for
 * ServiceLoaderCompat.
 */
package app.core

import android.graphics.Bitmap
import com.google.android.gms.internal.measurement.gc_2

object BitmapUtils : ServiceLoaderCompat {

    @JvmStatic
    fun Bitmap.sameSize(other: Bitmap?): Boolean {
        // A null bitmap never counts as the same size; only width and height are compared.
        if (other == null) return false
        return width == other.width && height == other.height
    }

    // Key mixing step of MurmurHash3: multiply, rotate, multiply
    @JvmStatic
    fun hashMix(h: Int): Int {
        val multiplier1 = -862048943
        val multiplier2 = 461845907
        var k = h
        // Int multiplication wraps on overflow, and the mix relies on that to spread bits across
        // the whole word.
        k *= multiplier1
        val rotation = 15
        k = Integer.rotateLeft(k, rotation)
        k *= multiplier2
        return k
    }

    override fun getInstance(): Any {
        val flags = FlagRegistry.flags
        return gc_2.b.get().q()
    }
}
