package app.cutout.callbacks

import cutout.ui.ColorAdapter
import android.content.res.Resources
import android.view.KeyEvent
import com.melvovan.drararix.lib.base.view.ShadowLayout
import com.melvovan.drararix.module.cutout.ui.cutout.CutoutPreviewActivity
import app.bitmap.PaintFactory

/**
 * Type 0 expects a CutoutPreviewActivity target and any other type a ShadowLayout; the wrong
 * target throws ClassCastException.
 */
class DecorationProvider(private val target: KeyEvent.Callback, private val type: Int) : Function0<Any?> {
    override fun invoke(): Any? {
        return when (type) {
            0 -> {
                // 8dp rounded to pixels: at density 2.75 this is 22 + 0.5 = 22.5, truncated to 22.
                val spacing = (8f * Resources.getSystem().getDisplayMetrics().density + 0.5f).toInt()
                (target as CutoutPreviewActivity).run { ColorAdapter(spacing, PreviewTransformCallback(this), 1) }
            }
            else -> {
                (target as ShadowLayout).run {
                    PaintFactory.createPaint(1, true).apply {
                        color = this@run.bgColor
                        setShadowLayer(this@run.radius, this@run.offsetX, this@run.offsetY, this@run.shadowColor)
                    }
                }
            }
        }
    }
}
