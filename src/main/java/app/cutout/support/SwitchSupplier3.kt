/*
 * Returns a value per kind: a fill paint in the image view's fill color, or a filter adapter from
 * FilterAdapterSupplier. Kind 2 performs a click on the fragment's chat layout and returns Unit.
 * Any other kind gives an anti-aliased fill paint with a shadow.
 */
package app.cutout.support

import android.graphics.Paint
import brabeto.BrabeToFragment
import app.bitmap.PaintFactory
import app.cutout.layout.CutoutImageFilterLayout
import com.melvovan.drararix.lib.base.view.GradientMenuView
import com.melvovan.drararix.module.cutout.view.TorteTroImageView

class SwitchSupplier3(
    private val target: Any,
    private val kind: Int,
) : Function0<Any> {
    override fun invoke(): Any = when (kind) {
        0 -> Paint().apply {
            style = Paint.Style.FILL
            color = (target as TorteTroImageView).fillColor
        }
        1 -> FilterAdapterSupplier(target as CutoutImageFilterLayout).invoke()
        2 -> {
            (target as BrabeToFragment).binding.chatLayout.performClick()
            Unit
        }
        else -> PaintFactory.createPaint(Paint.ANTI_ALIAS_FLAG, true).apply {
            style = Paint.Style.FILL
            // After the first cast, target is smart-cast to GradientMenuView. The later arguments
            // therefore read the menu view's offsets and text shadow color directly.
            setShadowLayer((target as GradientMenuView).shadowRadius, target.shadowDx, target.shadowDy, target.textShadowColor)
        }
    }
}
