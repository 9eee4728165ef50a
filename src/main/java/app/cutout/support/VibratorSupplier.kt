/*
 * Returns a value per kind. Kind 0 gives a round-capped stroke paint using the fix view's dot
 * stroke color and width. Any other kind treats target as a Context and returns the device's
 * default vibrator.
 */
package app.cutout.support

import android.content.Context
import android.graphics.Paint
import android.os.Build
import android.os.Vibrator
import android.os.VibratorManager
import app.bitmap.PaintFactory
import com.melvovan.drararix.module.cutout.view.FixImageView

class VibratorSupplier(
    private val target: Any,
    private val kind: Int,
) : Function0<Any> {
    override fun invoke(): Any {
        when (kind) {
            0 -> return PaintFactory.createPaint(Paint.ANTI_ALIAS_FLAG, true).apply {
                style = Paint.Style.STROKE
                color = (target as FixImageView).mDotStrokeColor
                strokeWidth = (target as FixImageView).mDotStrokeWidth
                strokeCap = Paint.Cap.ROUND
                strokeJoin = Paint.Join.ROUND
            }

            else -> {
                val context = target as Context
                // From API 31 the vibrator comes through VibratorManager. Older versions only
                // offer VIBRATOR_SERVICE, which is why both paths are kept.
                return if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.S) {
                    (context.getSystemService(Context.VIBRATOR_MANAGER_SERVICE) as VibratorManager).defaultVibrator
                } else {
                    context.getSystemService(Context.VIBRATOR_SERVICE) as Vibrator
                }
            }
        }
    }
}
