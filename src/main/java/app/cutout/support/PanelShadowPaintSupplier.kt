package app.cutout.support

import android.content.Context
import android.content.res.Resources
import android.graphics.Paint
import androidx.core.content.ContextCompat
import app.bitmap.PaintFactory
import com.melvovan.drararix.lib.base.R

/**
 * The paint of a light panel with a soft grey shadow all round, as the colour pick view draws
 * under its picture.
 */
class PanelShadowPaintSupplier(private val ctx: Context) : () -> Paint {
    override fun invoke(): Paint {
        val paint = PaintFactory.createPaint(Paint.ANTI_ALIAS_FLAG, true)
        paint.color = ContextCompat.getColor(ctx, R.color.colorF7F8FA)
        // The 10dp radius is converted to pixels and left as a float. At density 3 it is
        // 30.5px.
        val shadowRadius = Resources.getSystem().displayMetrics.density * 10 + 0.5f
        paint.setShadowLayer(shadowRadius, 0.0f, 0.0f, ContextCompat.getColor(ctx, R.color.color298C8B99))
        return paint
    }
}
