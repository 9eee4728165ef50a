/*
 * Returns, by type code, either a white anti-aliased paint with a coloured shadow (type 0) or a
 * colour Int (any other code). Callers cast the Any? result to match.
 */
package app.cutout.support

import android.content.Context
import android.content.res.Resources
import android.graphics.Color
import android.graphics.Paint
import androidx.core.content.ContextCompat
import com.melvovan.drararix.lib.base.R

class ShadowPaintColorSupplier(
    val context: Context,
    val type: Int
): Function0<Any?> {

    override fun invoke(): Any? {
        return when(type) {
            0 -> {
                Paint(Paint.ANTI_ALIAS_FLAG).apply {
                    isDither = true
                    color = Color.WHITE
                    // Shadow radius is 10dp in system pixels; for example, a density of 2 gives
                    // 20.5. The zero offsets spread the shadow evenly on all sides.
                    setShadowLayer(
                        Resources.getSystem().displayMetrics.density * 10 + 0.5f,
                        0f,
                        0f,
                        ContextCompat.getColor(context, R.color.color298C8B99)
                    )
                }
            }
            else -> ContextCompat.getColor(context, R.color.color5555FF)
        }
    }
}
