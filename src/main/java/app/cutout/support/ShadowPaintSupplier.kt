/*
 * Returns a white, dithered, anti-aliased paint with a soft shadow for kind 0, and Unit for every
 * other kind.
 */
package app.cutout.support

import android.content.res.Resources
import android.graphics.Color
import android.graphics.Paint

class ShadowPaintSupplier(private val kind: Int) : () -> Any? {

    override fun invoke(): Any? {
        when (kind) {
            0 -> return Paint(Paint.ANTI_ALIAS_FLAG).apply {
                isDither = true
                color = Color.WHITE
                // 8dp converted to pixels
                val shadowRadius = Resources.getSystem().displayMetrics.density * 8 + 0.5f
                val shadowColor = Color.parseColor("#12000000")
                setShadowLayer(shadowRadius, 0f, 0f, shadowColor)
            }

            1 -> {
                return Unit
            }

            else -> return Unit
        }
    }
}
