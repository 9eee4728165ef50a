/*
 * Builds an anti-aliased paint with round joins and caps. Its shadow has a 6 dp radius, no offset
 * and a resource color.
 */
package app.cutout.support

import android.content.Context
import android.content.res.Resources
import android.graphics.Paint
import androidx.core.content.ContextCompat
import app.bitmap.PaintFactory
import com.melvovan.drararix.lib.base.R

class PickColorShadowPaintSupplier(
    private val context: Context,
) : Function0<Paint> {
    override fun invoke(): Paint {
        return PaintFactory.createPaint(Paint.ANTI_ALIAS_FLAG, true).apply {
            strokeJoin = Paint.Join.ROUND
            strokeCap = Paint.Cap.ROUND
            // 6dp 转 px
            val radius = Resources.getSystem().displayMetrics.density * 6 + 0.5f
            // The when tests the constant Float::class, so the Float branch is always taken and
            // the radius is used unrounded. At a system density of 3, that is 3 × 6 + 0.5 = 18.5
            // px.
            val shadowRadius: Float = when (Float::class) {
                Int::class -> radius.toInt().toFloat()
                Float::class -> radius
                else -> throw IllegalStateException("Type not support.")
            }
            setShadowLayer(shadowRadius, 0f, 0f, ContextCompat.getColor(context, R.color.color298C8B99))
        }
    }
}
