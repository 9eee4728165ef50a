/*
 * Builds a new anti-aliased white fill Paint on each call, with a shadow blurred by 10 dp in
 * pixels and no offset, so the shadow spreads evenly around the shape.
 */
package app.cutout.support

import android.content.res.Resources
import android.graphics.Color
import android.graphics.Paint

class ShadowPaintProvider : () -> Paint {
    override fun invoke(): Paint {
        val paint = Paint(Paint.ANTI_ALIAS_FLAG)
        paint.color = Color.WHITE
        paint.style = Paint.Style.FILL
        paint.setShadowLayer(
            Resources.getSystem().displayMetrics.density * 10 + 0.5f,
            0f,
            0f,
            Color.parseColor("#29555566")
        )
        return paint

    }

}
