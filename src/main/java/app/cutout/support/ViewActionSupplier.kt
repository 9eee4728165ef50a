/*
 * Each branch casts the target without a check, so its real type must match kind: a slider for 0
 * and the main activity for any other value.
 */
package app.cutout.support

import android.content.res.Resources
import android.graphics.Color
import android.view.KeyEvent
import app.bitmap.PaintFactory
import com.pelnemex.common.business.api.AppConfig
import com.melvovan.drararix.module.cutout.view.CustomSliderView
import com.melvovan.drararix.module.main.ui.main.MainActivity

/**
 * Kind 0 builds the slider's indicator paint; any other kind opens the AI tools entry of the main screen.
 */
internal class ViewActionSupplier(
    private val kind: Int,
    private val target: KeyEvent.Callback
) : () -> Any? {
    override fun invoke(): Any? = when (kind) {
        0 -> {
            val slider = target as CustomSliderView
            val paint = PaintFactory.createPaint(1, true)
            paint.color = slider.indicatorColor
            val indicatorGapPx = slider.indicatorGap
            // 3dp converted to pixels with 0.5 added, used as the shadow's vertical offset, while
            // the indicator gap serves as the blur radius.
            val indicatorShadowXPx = Resources.getSystem().displayMetrics.density * 3 + 0.5f
            paint.setShadowLayer(indicatorGapPx, 0f, indicatorShadowXPx, Color.parseColor("#1A000000"))
            paint
        }
        else -> {
            val activity = target as MainActivity
            // Outside mainland distribution a page is opened directly; in mainland the AI tools
            // tab is clicked instead.
            if (!AppConfig.distribution().isMainland()) {
                activity.openPage(activityMode = 400)
            } else {
                activity.binding.aiToolsTab.performClick()
            }
            Unit
        }
    }
}
