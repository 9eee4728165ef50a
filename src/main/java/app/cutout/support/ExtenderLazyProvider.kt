/*
 * Lazy initializer keyed by kind over a Context. Kind 0 builds a round-capped, primary-coloured
 * stroke paint about 4dp wide. Kind 1 hides the add button of a LorroVexActivity's adapter. Kind 2
 * puts an ImageRetouchActivity into manual refresh mode. Any other kind creates a
 * BatchEnhanceAdapter. Each branch casts the context, so a context of another activity type throws
 * ClassCastException.
 */
package app.cutout.support

import android.content.Context
import android.content.res.Resources
import android.graphics.Paint
import androidx.core.content.ContextCompat
import adapter2.BatchEnhanceAdapter
import com.melvovan.drararix.lib.base.R
import com.melvovan.drararix.module.cutout.ui.cutout.LorroVexActivity
import com.melvovan.drararix.module.cutout.ui.enhance.BatchEnhanceActivity
import com.melvovan.drararix.module.cutout.ui.retouch.ImageRetouchActivity
import retouch.RefreshMode
import kotlin.reflect.KClass

internal class ExtenderLazyProvider(private val context: Context, private val kind: Int) : () -> Any? {
    override fun invoke(): Any? = when (kind) {
        0 -> {
            val paint = Paint(1)
            paint.style = Paint.Style.STROKE
            // Converts 4dp to pixels with a 0.5 rounding offset; at density 2.5 this gives 10.5.
            val px = Resources.getSystem().displayMetrics.density * 4 + 0.5f
            // Converts the pixel value to the requested number type
            val type: KClass<*> = Float::class
            // With type fixed to Float::class, the Float branch is the one taken.
            val strokeWidth: Number = when (type) {
                Int::class -> px.toInt() as Float
                Float::class -> px
                else -> throw IllegalStateException("Type not support.")
            }
            paint.strokeWidth = strokeWidth.toFloat()
            paint.strokeCap = Paint.Cap.ROUND
            paint.color = ContextCompat.getColor(context, R.color.colorPrimary)
            paint
        }

        1 -> (context as LorroVexActivity).let {
            val adapter = it.getAdapter()
            adapter.addButtonHidden = true
            // A full data-set refresh makes the list redraw with the add button hidden.
            adapter.notifyDataSetChanged()
            Unit
        }

        2 -> (context as ImageRetouchActivity).let {
            it.setEditMode(RefreshMode.MANUAL)
            Unit
        }

        else -> BatchEnhanceAdapter(context as BatchEnhanceActivity)
    }
}
