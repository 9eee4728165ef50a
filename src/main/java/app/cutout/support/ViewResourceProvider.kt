/*
 * Acts as a function whose result depends on mode. Modes 0 and 1 return configured Paints, and any
 * other mode cancels the AI painting view model's job and returns Unit.
 */
package app.cutout.support

import android.content.Context
import android.content.res.Resources
import android.graphics.Paint
import android.graphics.PorterDuff
import android.graphics.PorterDuffXfermode
import androidx.core.content.ContextCompat
import app.cutout.cache.PaintFactory
import com.melvovan.drararix.lib.base.R
import com.melvovan.drararix.module.cutout.ui.painting.AiPaintingActivity
import com.melvovan.drararix.module.cutout.view.NewManualCutoutView

class ViewResourceProvider(val target: Any, val mode: Int) : () -> Any {
    override fun invoke(): Any = when (mode) {
        0 -> {
            val context = target as Context
            Paint(Paint.ANTI_ALIAS_FLAG).apply {
                isDither = true
                // Color 0 is fully transparent, so only the 6 dp shadow shows around what this
                // paint draws; at density 3 the radius is 18.5 px.
                color = 0
                setShadowLayer(
                    Resources.getSystem().displayMetrics.density * 6 + 0.5f,
                    0f,
                    0f,
                    ContextCompat.getColor(context, R.color.color408C8B99)
                )
            }
        }
        1 -> {
            val view = target as NewManualCutoutView
            PaintFactory.create(Paint.ANTI_ALIAS_FLAG, true).apply {
                strokeWidth = view.strokeWidth
                style = Paint.Style.STROKE
                strokeCap = Paint.Cap.ROUND
                strokeJoin = Paint.Join.ROUND
                // With eraseMode 0, the CLEAR mode wipes the pixels under the stroke; any other
                // value draws normally.
                xfermode = if (view.eraseMode == 0) {
                    PorterDuffXfermode(PorterDuff.Mode.CLEAR)
                } else null
            }
        }
        else -> {
            val activity = target as AiPaintingActivity
            // A null job leaves nothing to cancel.
            activity.viewModel.value.job?.cancel()
            Unit
        }
    }
}
