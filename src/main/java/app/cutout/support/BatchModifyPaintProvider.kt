/*
 * Builds a new anti-aliased paint on every call, with stroke width scaled by screen density.
 */
package app.cutout.support

import android.content.res.Resources
import android.graphics.Paint
import app.bitmap.PaintFactory

class BatchModifyPaintProvider : Function0<Paint> {
    override fun invoke(): Paint = PaintFactory.createPaint(Paint.ANTI_ALIAS_FLAG, true).apply {
        // Two dp plus 0.5; at density 3.0 this is 6.5 px.
        strokeWidth = Resources.getSystem().displayMetrics.density * 2 + 0.5f
    }
}
