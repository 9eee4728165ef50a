/*
 * Builds half-transparent white anti-aliased stroke and centered-text paints, each with a soft
 * black shadow of radius 6 and no offset.
 */
package app.cutout.cache

import app.bitmap.PaintFactory
import android.content.res.Resources
import android.graphics.Color
import android.graphics.Paint
import androidx.core.graphics.ColorUtils

object OutlinePaintFactory {
    @JvmStatic
    fun createStrokePaint(): Paint {
        return PaintFactory.createPaint(Paint.ANTI_ALIAS_FLAG, true).apply {
            color = ColorUtils.setAlphaComponent(Color.WHITE, 128) // alpha = 0.5
            style = Paint.Style.STROKE
            // Width in pixels from the system density, e.g. density 3 gives 3.5.
            strokeWidth = Resources.getSystem().displayMetrics.density * 1 + 0.5f
            setShadowLayer(6f, 0f, 0f, ColorUtils.setAlphaComponent(Color.BLACK, 80))
        }
    }

    @JvmStatic
    fun createTextPaint(): Paint {
        return PaintFactory.createPaint(Paint.ANTI_ALIAS_FLAG, true).apply {
            color = ColorUtils.setAlphaComponent(Color.WHITE, 128)
            // Size 14 scaled by system density, e.g. density 3 gives 42.5 pixels.
            textSize = Resources.getSystem().displayMetrics.density * 14 + 0.5f
            textAlign = Paint.Align.CENTER
            setShadowLayer(6f, 0f, 0f, ColorUtils.setAlphaComponent(Color.BLACK, 80))
        }
    }
}
