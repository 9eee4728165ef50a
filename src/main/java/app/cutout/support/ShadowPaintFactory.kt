package app.cutout.support

import android.content.res.Resources
import android.graphics.Color
import android.graphics.Paint

class ShadowPaintFactory : Function0<Paint> {

    override fun invoke(): Paint {
        // The shadow blur is 10dp in px, e.g. 30.5 at density 3, centred with no offset.
        val paint = Paint(Paint.ANTI_ALIAS_FLAG)
        paint.color = Color.WHITE
        paint.style = Paint.Style.FILL
        paint.setShadowLayer(
            Resources.getSystem().displayMetrics.density * 10 + 0.5f, 0f, 0f, Color.parseColor("#29555566")
        )
        return paint
    }
}
