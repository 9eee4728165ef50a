/*
 * Supplies an anti-aliased Paint for type 1, with a stroke width of two pixels per density unit
 * plus 0.5 (6.5 at density 3); any other type yields Unit.
 */
package app.layout

import android.content.res.Resources
import android.graphics.Paint
import app.bitmap.PaintFactory

class PaintSupplier(
    private val type: Int
) : () -> Any {

    override fun invoke(): Any {
        when (type) {
            1 -> {
                return PaintFactory.createPaint(Paint.ANTI_ALIAS_FLAG, true)
                    .apply {
                        this.strokeWidth =
                            Resources.getSystem().displayMetrics.density * 2 + 0.5f
                    }
            }
            else -> {
                return Unit
            }
        }
    }

}
