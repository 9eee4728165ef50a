/*
 * Supplies a value chosen by kind. Kind 0 gives an anti-aliased paint in the enhance view's path
 * color, drawn partly transparent. Any other kind gives the rotate icon as a bitmap, or null if
 * the drawable cannot be loaded.
 */
package app.cutout.support

import android.graphics.Paint
import androidx.appcompat.content.res.AppCompatResources
import androidx.core.graphics.drawable.toBitmap
import app.bitmap.PaintFactory
import app.cutout.layer.LayerRenderer
import com.melvovan.drararix.lib.base.R
import com.melvovan.drararix.module.cutout.view.ImageEnhanceView

class AlphaPaintSupplier(
    private val target: Any,
    private val kind: Int,
) : Function0<Any?> {
    override fun invoke(): Any? {
        when (kind) {
            0 -> return PaintFactory.createPaint(Paint.ANTI_ALIAS_FLAG, true).apply {
                color = (target as ImageEnhanceView).pathColor
                // 0.6f × 255 is 153.0, so alpha becomes 153 out of 255.
                alpha = (0.6f * 255).toInt()
            }
            else -> return AppCompatResources.getDrawable((target as LayerRenderer).parentView.context, R.drawable.ic_rotate)?.toBitmap()
        }
    }
}
