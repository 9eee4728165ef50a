/*
 * Builds a fresh value for each call, chosen by the type code. Type 0 gives a white filled text
 * paint, type 1 a new CutoutScaleFragment, and any other code an empty mutable bitmap list.
 */
package app.cutout.support

import android.content.res.Resources
import android.graphics.Bitmap
import android.graphics.Color
import android.graphics.Paint
import android.text.TextPaint
import app.cutout.ui.CutoutScaleFragment

class LazyValueSupplier(
    val type: Int
): Function0<Any?> {

    override fun invoke(): Any? {
        return when(type) {
            0 -> {
                TextPaint(Paint.ANTI_ALIAS_FLAG).apply {
                    isDither = true
                    // Converts 16dp to pixels with the system density. For example, a density of 3
                    // gives 48.5px. The +0.5 is kept because textSize takes a float.
                    textSize = Resources.getSystem().displayMetrics.density * 16 + 0.5f
                    color = Color.WHITE
                    style = Paint.Style.FILL
                }
            }
            1 -> {
                // Every call returns a new fragment instance, not a shared one.
                CutoutScaleFragment()
            }
            else -> {
                mutableListOf<Bitmap>()
            }
        }
    }
}
