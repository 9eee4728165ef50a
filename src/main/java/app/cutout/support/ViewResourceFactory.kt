/*
 * Supplies a view resource chosen by an integer type: a dash effect, a stroke paint, Unit, or a
 * computed pixel height for any other type.
 */
package app.cutout.support

import android.content.res.Resources
import android.graphics.DashPathEffect
import android.graphics.Paint
import app.bitmap.PaintFactory
import app.file.ScreenUtils
import unnamed.DimensionUtils

class ViewResourceFactory(private val type: Int) : () -> Any? {
    override fun invoke(): Any? {
        return when (type) {
            0 -> {
                // Dash and gap lengths converted from dp to px
                DashPathEffect(
                    floatArrayOf(
                        Resources.getSystem().displayMetrics.density * 2 + 0.5f,
                        Resources.getSystem().displayMetrics.density * 6 + 0.5f
                    ), 0f
                )
            }

            1 -> {
                PaintFactory.createPaint(Paint.ANTI_ALIAS_FLAG, true).apply {
                    // Stroke of 2 dp in pixels, kept as a float, so the added 0.5 is not rounded
                    // away.
                    strokeWidth = Resources.getSystem().displayMetrics.density * 2 + 0.5f
                }
            }

            2 -> {
                // Type 2 returns Unit, not null.
                Unit
            }

            else -> {
                val screenWidth = ScreenUtils.getScreenWidth()
                // Adding 0.5 before toInt rounds 40 dp to the nearest pixel, e.g. density 2.75
                // gives 110.5, then 110.
                val margin = (Resources.getSystem().displayMetrics.density * 40 + 0.5f).toInt()
                val availableWidth = DimensionUtils.remainingWidth(margin, 2, screenWidth)
                // Integer maths runs left to right, so halving truncates before the scaling:
                // availableWidth 1000 and spacing 24 give 976/2 = 488, 488*166 = 81008, 81008/288
                // = 281.
                val spacing = (Resources.getSystem().displayMetrics.density * 8 + 0.5f).toInt()
                // Half of the remaining width, scaled to a 288:166 aspect ratio
                (availableWidth - spacing) / 2 * 166 / 288
            }
        }
    }
}
