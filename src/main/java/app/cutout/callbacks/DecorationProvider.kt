/*
 * Produces a value chosen by type: type 0 builds the preview activity's color row, and any other
 * type builds a paint from a ShadowLayout's background color and shadow settings.
 */
package app.cutout.callbacks

import android.view.KeyEvent
import com.melvovan.drararix.lib.base.view.ShadowLayout
import com.melvovan.drararix.module.cutout.ui.cutout.CutoutPreviewActivity
import app.bitmap.PaintFactory

class DecorationProvider(private val target: KeyEvent.Callback, private val type: Int) : Function0<Any?> {
    override fun invoke(): Any? {
        // The target is cast without a check, so a type that does not match the target's class
        // throws ClassCastException.
        return when (type) {
            // The preview branch: app.cutout.callbacks.PreviewColorRowFactory.
            0 -> PreviewColorRowFactory(target as CutoutPreviewActivity).invoke()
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
