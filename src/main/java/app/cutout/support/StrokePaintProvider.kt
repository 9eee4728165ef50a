/*
 * Supplies a new anti-aliased paint on every call, with a 2 dp stroke width and the primary color
 * resolved from the given context.
 */
package app.cutout.support

import android.content.Context
import android.content.res.Resources
import android.graphics.Paint
import androidx.core.content.ContextCompat
import app.bitmap.PaintFactory
import com.melvovan.drararix.lib.base.R

class StrokePaintProvider(val context: Context) : () -> Paint {

    override fun invoke(): Paint {
        return PaintFactory.createPaint(Paint.ANTI_ALIAS_FLAG, true).apply {
            // At density 3 this gives 6.5 px; the value stays a float and is not truncated.
            strokeWidth = Resources.getSystem().displayMetrics.density * 2 + 0.5f
            color = ContextCompat.getColor(context, R.color.colorPrimary)
        }
    }

}
