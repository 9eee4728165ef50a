/*
 * Builds a text paint for the view's failure text, using the view's colour and text size, with a
 * dark soft shadow behind the glyphs.
 */
package app.cutout.layer

import android.content.Context
import android.content.res.Resources
import android.graphics.Paint
import android.text.TextPaint
import androidx.core.content.ContextCompat
import com.melvovan.drararix.lib.base.R
import com.melvovan.drararix.module.cutout.view.cutout.LorroVexView

internal class ShadowPaintProvider(
    private val view: LorroVexView,
    private val context: Context
) : () -> Paint {
    override fun invoke(): Paint {
        return TextPaint(Paint.ANTI_ALIAS_FLAG).apply {
            isDither = true
            color = view.failTextColor
            isFilterBitmap = true
            textSize = view.failTextSize
            // The shadow radius is 2 units converted to pixels plus 0.5; at density 3 that is 6.5.
            // The zero offsets spread the shadow evenly around each glyph.
            setShadowLayer(
                Resources.getSystem().displayMetrics.density * 2 + 0.5f,
                0f,
                0f,
                ContextCompat.getColor(context, R.color.colorCC000000)
            )
        }
    }
}
