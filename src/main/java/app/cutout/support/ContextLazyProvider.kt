/*
 * Lazy initializer keyed by kind over a Context. Kind 0 builds a primary-coloured stroke paint
 * about 2dp wide. Kind 1 swaps the menu fragment of a LorroVexActivity. Any other kind creates a
 * ThrottledClickListener with 300L and an ImageRetouchActivity.
 */
package app.cutout.support

import android.content.Context
import android.content.res.Resources
import android.graphics.Paint
import androidx.core.content.ContextCompat
import app.click.ThrottledClickListener
import com.melvovan.drararix.lib.base.R
import com.melvovan.drararix.module.cutout.ui.cutout.LorroVexActivity
import com.melvovan.drararix.module.cutout.ui.retouch.ImageRetouchActivity
import kotlin.reflect.KClass

internal class ContextLazyProvider(private val context: Context, private val kind: Int) : () -> Any? {
    override fun invoke(): Any? = when (kind) {
        0 -> {
            // Paint(1) sets the anti-alias flag.
            val paint = Paint(1)
            paint.style = Paint.Style.STROKE
            // Converts 2dp to pixels with a 0.5 rounding offset; at density 3 this gives 6.5.
            val px = Resources.getSystem().displayMetrics.density * 2 + 0.5f
            // Converts the pixel value to the requested number type
            val type: KClass<*> = Float::class
            // type is fixed to Float::class, so only the Float branch runs and strokeWidth is px
            // unchanged.
            val strokeWidth: Number = when (type) {
                Int::class -> px.toInt() as Float
                Float::class -> px
                else -> throw IllegalStateException("Type not support.")
            }
            paint.strokeWidth = strokeWidth.toFloat()
            paint.color = ContextCompat.getColor(context, R.color.colorPrimary)
            paint
        }

        1 -> (context as LorroVexActivity).let {
            // The fragment from getActionFragment is passed to replaceMenuFragment with 4; this
            // cast requires the context to be a LorroVexActivity.
            it.replaceMenuFragment(it.getActionFragment(), 4)
            Unit
        }

        else -> ThrottledClickListener(300L, context as ImageRetouchActivity)
    }
}
