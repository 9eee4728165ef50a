/*
 * Lazy initializer selecting by kind. Kind 0 delegates to ColorWheelBitmapProvider for a
 * TextColorView. Kind 1 loads the rotate icon as a bitmap. Kind 2 clears the enhance activity's
 * active dialog. Any other kind builds a ShadowLayout background paint.
 */
package app.cutout.support

import androidx.appcompat.content.res.AppCompatResources
import androidx.core.graphics.drawable.toBitmap
import app.cutout.cache.PaintFactory
import app.cutout.internal.CutoutLayerDrawer
import com.melvovan.drararix.lib.base.R as BaseR
import com.melvovan.drararix.lib.base.view.ShadowLayout
import com.melvovan.drararix.module.cutout.R
import com.melvovan.drararix.module.cutout.ui.enhance.PhotoEnhanceActivity
import com.melvovan.drararix.module.cutout.view.TextColorView

internal class CutoutLazyProvider(private val owner: Any, private val kind: Int) : () -> Any? {
    override fun invoke(): Any? = when (kind) {
        0 -> ColorWheelBitmapProvider(owner as TextColorView).invoke()

        // Yields null when the drawable cannot be loaded; the context comes from the drawer's
        // parent view.
        1 -> AppCompatResources.getDrawable(
            (owner as CutoutLayerDrawer).parentView.context, BaseR.drawable.ic_rotate
        )?.toBitmap()

        2 -> {
            (owner as PhotoEnhanceActivity).activeDialog = null
            Unit
        }

        else -> (owner as ShadowLayout).let {
            val paint = PaintFactory.createPaint(1, true)
            paint.color = it.bgColor
            // The paint carries the layout's fill colour together with its shadow radius, offsets
            // and colour, so drawing with it also draws the shadow.
            paint.setShadowLayer(it.shadowRadius, it.shadowOffsetX, it.shadowOffsetY, it.shadowColor)
            paint
        }
    }
}
