/*
 * Builds an anti-aliased, round-capped line paint for a CutoutProgressView, about 2dp wide and
 * coloured with the view's lineColor as read at invocation time.
 */
package app.cutout.support

import android.content.res.Resources
import android.graphics.Paint
import com.melvovan.drararix.module.cutout.view.CutoutProgressView
import view.helper.PaintFactory
import kotlin.reflect.KClass

internal class ProgressLinePaintProvider(private val view: CutoutProgressView) : () -> Paint {
    override fun invoke(): Paint {
        val paint = PaintFactory.createPaint(Paint.ANTI_ALIAS_FLAG, true, true)
        // 2dp plus 0.5 pixels gives 6.5 at density 3. Because type is fixed to Float, that value
        // is used directly.
        val px = Resources.getSystem().displayMetrics.density * 2 + 0.5f
        // Converts the pixel value to the requested number type
        val type: KClass<*> = Float::class
        val strokeWidth: Number = when (type) {
            Int::class -> px.toInt() as Float
            Float::class -> px
            else -> throw IllegalStateException("Type not support.")
        }
        paint.strokeWidth = strokeWidth.toFloat()
        paint.color = view.lineColor
        paint.strokeCap = Paint.Cap.ROUND
        return paint
    }
}
