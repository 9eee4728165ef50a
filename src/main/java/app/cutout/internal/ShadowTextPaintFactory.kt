/*
 * Builds a fresh TextPaint from the view's text color and size at call time, so later changes to
 * the view reach only paints built after them.
 */
package app.cutout.internal

import android.content.Context
import android.content.res.Resources
import android.text.TextPaint
import androidx.core.content.ContextCompat
import com.melvovan.drararix.lib.base.R
import com.melvovan.drararix.module.cutout.view.cutout.LorroVexView

class ShadowTextPaintFactory(
    val view: LorroVexView,
    val context: Context
) : () -> Any? {

    override fun invoke(): Any? {
        // Flag 1 is Paint.ANTI_ALIAS_FLAG. The shadow radius is 2 dp plus 0.5 px, for example 6.0
        // at density 2.75, with zero offsets.
        return TextPaint(1).apply {
            isDither = true
            color = view.textColor
            isFilterBitmap = true
            textSize = view.textSize
            setShadowLayer(
                Resources.getSystem().displayMetrics.density * 2 + 0.5f,
                0f,
                0f,
                ContextCompat.getColor(context, R.color.colorCC000000)
            )
        }
    }
}
