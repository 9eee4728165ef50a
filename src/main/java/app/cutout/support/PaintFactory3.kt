/*
 * Runs one of four jobs on target, chosen by type, and casts target to match. Type 0 returns a
 * fill paint in the TorteTroImageView's fillColor, type 1 a ColorPaletteAdapter for a
 * TextShadowFragment, and type 2 clears an AiEnhanceActivity's pendingTask. Any other value
 * returns an anti-aliased fill paint in the HorizontalPagerIndicator's indicatorColor.
 */
package app.cutout.support

import android.graphics.Paint
import app.cutout.ColorPaletteAdapter
import app.cutout.dialog.CallbackRouter
import app.cutout.dialog.TextShadowFragment
import com.melvovan.drararix.lib.base.view.HorizontalPagerIndicator
import com.melvovan.drararix.module.cutout.ui.enhance.AiEnhanceActivity
import com.melvovan.drararix.module.cutout.view.TorteTroImageView

// Creates a value or runs an action on [target]; [type] selects which one.
class PaintFactory3(
    val target: Any,
    val type: Int
) : Function0<Any> {

    override fun invoke(): Any {
        when (type) {
            0 -> {
                val view = target as TorteTroImageView
                // Built without flags, so unlike the indicator paint below it draws with no
                // anti-aliasing.
                val paint = Paint()
                paint.setStyle(Paint.Style.FILL)
                paint.setColor(view.fillColor)
                return paint
            }
            1 -> {
                val fragment = target as TextShadowFragment
                // requireContext throws IllegalStateException while the fragment is detached, so
                // this branch must run only after the fragment is attached.
                val context = fragment.requireContext()
                val callback = CallbackRouter(fragment, 0)
                return ColorPaletteAdapter(context, 2, false, callback)
            }
            // This branch only clears the field and returns Unit.
            2 -> {
                (target as AiEnhanceActivity).pendingTask = null
                return Unit
            }
            else -> {
                val owner = target as HorizontalPagerIndicator
                // Flag 1 is Paint.ANTI_ALIAS_FLAG, which smooths the indicator's edges.
                val background = Paint(1)
                background.setColor(owner.indicatorColor)
                background.setStyle(Paint.Style.FILL)
                return background
            }
        }
    }
}
