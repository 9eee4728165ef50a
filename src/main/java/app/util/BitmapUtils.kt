/*
 * Compares bitmap sizes. isSameSize returns false for a null other bitmap. Otherwise it needs
 * width and height to match, and it ignores config and pixel content.
 */
package app.util

import android.graphics.Bitmap
import com.google.android.gms.internal.measurement.gd_2
import com.google.android.gms.internal.measurement.hd_2
import app.util.h0_2

object BitmapUtils : h0_2 {
    override fun zza(): Any? = (gd_2.b.a.a as hd_2).zza()
    fun Bitmap.isSameSize(old: Bitmap?) = if (old == null) false else width == old.width && height == old.height
}
