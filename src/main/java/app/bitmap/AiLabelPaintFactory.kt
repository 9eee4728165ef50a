/*
 * Builds the two paints for an AI label: a half-transparent white outline and half-transparent
 * white centred text. Both are anti-aliased, carry the same soft black shadow, and take their
 * sizes from the system display density.
 */
package app.bitmap

import android.content.res.Resources
import android.graphics.Color
import android.graphics.Paint
import androidx.core.graphics.ColorUtils

object AiLabelPaintFactory {
    fun createStrokePaint(): Paint {
        return PaintFactory.createPaint(Paint.ANTI_ALIAS_FLAG, true).apply {
            color = ColorUtils.setAlphaComponent(Color.WHITE, 128)
            style = Paint.Style.STROKE
            // One dp plus 0.5 px, so density 2.0 gives a 2.5 px stroke.
            strokeWidth = Resources.getSystem().displayMetrics.density * 1 + 0.5f
            setShadowLayer(
                6f,
                0f,
                0f,
                ColorUtils.setAlphaComponent(Color.BLACK, 80)
            )
        }
    }

    fun createTextPaint(): Paint {
        return PaintFactory.createPaint(Paint.ANTI_ALIAS_FLAG, true).apply {
            color = ColorUtils.setAlphaComponent(Color.WHITE, 128)
            // 14 dp plus 0.5 px, so density 3.0 gives 42.5 px.
            textSize = Resources.getSystem().displayMetrics.density * 14 + 0.5f
            textAlign = Paint.Align.CENTER
            setShadowLayer(
                6f,
                0f,
                0f,
                ColorUtils.setAlphaComponent(Color.BLACK, 80)
            )
        }
    }
}
