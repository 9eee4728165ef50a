/*
 * Kind picks one of five actions: clearing a helper reference, building a ratio adapter, building
 * two kinds of Paint, or calling an account callback. Each branch's value is returned from invoke.
 * Kind 2 and the default branch each return a new Paint.
 */
package app.studio

import app.cutout.adapter.PaintingRatioAdapter
import android.graphics.Paint
import app.alvarel.TaltaLixConfigDialog
import com.dratalor.accountui.ui.activity.AccountCenterActivity
import com.melvovan.drararix.lib.base.view.HorizontalPagerIndicator
import com.melvovan.drararix.module.main.view.HomeMenuView

private class PaintFactory(
    private val target: Any,
    private val kind: Int,
) : () -> Any? {
    override fun invoke(): Any? = when (kind) {
        // Clears the fragment's helper reference and yields Unit.
        0 -> {
            (target as HomeFragment).helper = null
            Unit
        }
        1 -> {
            val dialog = target as TaltaLixConfigDialog
            // The adapter is built with 1 and the dialog's context, and each selection is
            // forwarded to dialog.onRatioSelected.
            PaintingRatioAdapter(1, dialog.requireContext()) { dialog.onRatioSelected(it) }
        }
        2 -> {
            Paint(Paint.ANTI_ALIAS_FLAG or Paint.DITHER_FLAG).apply {
                style = Paint.Style.FILL
                // The fill color and the shadow color are both _shadowColor. The shape is drawn in
                // that color with the view's radius and x/y offsets.
                color = (target as HomeMenuView)._shadowColor
                setShadowLayer((target as HomeMenuView).shadowRadius, (target as HomeMenuView).shadowOffsetX, (target as HomeMenuView).shadowOffsetY, (target as HomeMenuView)._shadowColor)
            }
        }
        3 -> {
            (target as AccountCenterActivity).thirdBindFailToastCallback()
        }
        else -> {
            // Only anti-aliasing is set, with no dithering, unlike the kind 2 Paint.
            Paint(Paint.ANTI_ALIAS_FLAG).apply {
                color = (target as HorizontalPagerIndicator).indicatorColor
                style = Paint.Style.FILL
            }
        }
    }
}
