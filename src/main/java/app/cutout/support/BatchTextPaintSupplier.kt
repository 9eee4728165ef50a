/*
 * Builds an anti-aliased, bitmap-filtered text paint from the view's fail-text color and size,
 * with a centred shadow colored from colorCC000000.
 */
package app.cutout.support

import android.content.Context
import android.content.res.Resources
import android.graphics.Paint
import androidx.core.content.ContextCompat
import com.melvovan.drararix.lib.base.R
import com.melvovan.drararix.module.cutout.view.BatchEnhanceView
import app.bitmap.PaintFactory

class BatchTextPaintSupplier(
    private val view: BatchEnhanceView,
    private val context: Context,
) : () -> Any? {

    override fun invoke(): Any? {
        return PaintFactory.createPaint(Paint.ANTI_ALIAS_FLAG, true).apply {
            color = view.failTextColor
            isFilterBitmap = true
            textSize = view.failTextSize
            // 2dp converted to pixels
            val shadowRadius = Resources.getSystem().displayMetrics.density * 2 + 0.5f
            // Zero x and y offsets centre the shadow under the text. At density 3.0 the radius is
            // 3 × 2 + 0.5 = 6.5 px.
            setShadowLayer(
                shadowRadius,
                0f,
                0f,
                ContextCompat.getColor(context, R.color.colorCC000000),
            )
        }
    }
}
