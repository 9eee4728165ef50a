/*
 * Supplies one of three things, chosen by kind: a solid 2 dp paint in the primary color, a dashed
 * 1 dp outline paint with a shadow, or a star bitmap decoded from a drawable. Colors come from the
 * context, but sizes come from the system display density.
 */
package app.cutout.support

import android.content.Context
import android.content.res.Resources
import android.graphics.DashPathEffect
import android.graphics.Paint
import androidx.appcompat.content.res.AppCompatResources
import androidx.core.content.ContextCompat
import androidx.core.graphics.drawable.toBitmap
import app.cutout.cache.PaintFactory
import com.melvovan.drararix.lib.base.R

class PaintAndBitmapFactory(
    val context: Context,
    val kind: Int,
) : Function0<Any?> {
    override fun invoke(): Any? = when (kind) {
        0 -> PaintFactory.create(1, true).apply {
            strokeWidth = Resources.getSystem().displayMetrics.density * 2 + 0.5f
            color = ContextCompat.getColor(context, R.color.colorPrimary)
        }
        1 -> PaintFactory.create(1, true).apply {
            strokeWidth = Resources.getSystem().displayMetrics.density * 1 + 0.5f
            style = Paint.Style.STROKE
            strokeCap = Paint.Cap.ROUND
            strokeJoin = Paint.Join.ROUND
            color = ContextCompat.getColor(context, R.color.colorE55757)
            // Dashes alternate drawn and skipped; at density 2 that is 4.5 px drawn, then 8.5 px
            // skipped, starting at phase 0.
            pathEffect = DashPathEffect(
                floatArrayOf(
                    Resources.getSystem().displayMetrics.density * 2 + 0.5f,
                    Resources.getSystem().displayMetrics.density * 4 + 0.5f
                ), 0f
            )
            // The shadow's blur radius equals the gap length and it has no offset, so it spreads
            // evenly around each dash.
            setShadowLayer(
                Resources.getSystem().displayMetrics.density * 4 + 0.5f, 0f, 0f,
                ContextCompat.getColor(context, R.color.color4D000000)
            )
        }
        else -> AppCompatResources.getDrawable(context, R.drawable.cutout_ic_star_big)
            ?.toBitmap()
    }
}
