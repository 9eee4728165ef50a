/*
 * Creates an anti-aliased paint in colorF7F8FA with a soft shadow, taking both colours from the
 * given Context.
 */
package app.cutout.support

import android.content.Context
import android.content.res.Resources
import android.graphics.Paint
import androidx.core.content.ContextCompat
import com.melvovan.drararix.lib.base.R
import app.bitmap.PaintFactory

class ShadowPaintProvider2(private val ref: Context) : Function0<Any?> {
  override fun invoke(): Any? {
    // Shadow radius is 10 dp plus half a pixel, e.g. 30.5 px at density 3. Zero offsets spread the
    // shadow evenly on all sides.
    return PaintFactory.createPaint(Paint.ANTI_ALIAS_FLAG, true).apply { color = ContextCompat.getColor(ref, R.color.colorF7F8FA); setShadowLayer((10 * Resources.getSystem().displayMetrics.density) + 0.5f, 0f, 0f, ContextCompat.getColor(ref, R.color.color298C8B99)) }
  }
}
