/*
 * Builds a new drawing object on each call: kind 0 comes from ShapeFactory, and any other kind is
 * a PaintFactory paint with a 2dp stroke. Callers must cast the Any result.
 */
package app.cutout.support

import android.content.res.Resources
import app.bitmap.PaintFactory
import app.support.ShapeFactory

class PaintSupplier(
    val kind: Int
) : () -> Any {

    override fun invoke(): Any {
        return when (kind) {
            0 -> ShapeFactory.create(1, true, true)
            else -> PaintFactory.createPaint(1, true)
                .apply {
                    // 2dp in px
                    strokeWidth = Resources.getSystem().displayMetrics.density * 2 + 0.5f
                }
        }
    }
}
