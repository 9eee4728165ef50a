/*
 * Runs one of five unrelated jobs picked by kind. It can build a shadowed arrow Paint for a
 * CustomSliderView, clear a CutoutActivity's pendingAction, build a white shadow Paint for a
 * ShadowLinearLayout, create an AccountCenterActivity lazy value, or build a CheckMenuAdapter for
 * a PhotoEnhanceLayout.
 */
package app.cutout.support

import android.content.res.Resources
import android.graphics.Color
import android.graphics.Paint
import app.cutout.cache.PaintFactory
import com.dratalor.accountui.ui.activity.AccountCenterActivity
import com.melvovan.drararix.lib.common.view.ShadowLinearLayout
import com.melvovan.drararix.module.cutout.ui.cutout.CutoutActivity
import com.melvovan.drararix.module.cutout.view.CustomSliderView
import app.cutout.enhance2.PhotoEnhanceLayout
import adapter2.CheckMenuAdapter
import invoker.PhotoEnhanceListenerInvoker

/**
 * 按 kind 分派的 Function0：
 *   - kind 0：CustomSliderView    — 创建 arrowPaint(PaintFactory.create + setShadowLayer)
 *   - kind 1：CutoutActivity      — target.pendingAction = null，返回 Unit
 *   - kind 2：ShadowLinearLayout  — 创建阴影 Paint(antiAlias + dither + 白色 + setShadowLayer)
 *   - kind 3：AccountCenterActivity — return AccountCenterActivity.createLazyValue(target)
 *   - 其他：PhotoEnhanceLayout    — 返回 CheckMenuAdapter(PhotoEnhanceListenerInvoker(target, 2))
 */
class ShadowPaintInvoker(
    val target: Any,
    val kind: Int
) : Function0<Any?> {

    override fun invoke(): Any? {
        return when (kind) {
            0 -> {
                val view = target as CustomSliderView
                val arrowPaint = PaintFactory.create(1, true)
                arrowPaint.color = view.arrowColor
                val r = view.shadowRadius
                // The shadow drops 3 dp below the arrow with no sideways shift. At density 2, dy
                // is 6.5 px, blurred by the view's shadowRadius.
                val dy = 3 * Resources.getSystem().displayMetrics.density + 0.5f
                arrowPaint.setShadowLayer(r, 0.0f, dy, Color.parseColor("#1A000000"))
                arrowPaint
            }
            1 -> {
                (target as CutoutActivity).pendingAction = null
                Unit
            }
            2 -> {
                val layout = target as ShadowLinearLayout
                // Flag 1 is Paint.ANTI_ALIAS_FLAG, and color -1 is opaque white.
                val paint2 = Paint(1)
                paint2.setDither(true)
                paint2.setColor(-1)
                // Zero offsets spread the shadow evenly on every side, sized and colored by the
                // layout's own shadowRadius and shadowColor.
                paint2.setShadowLayer(layout.shadowRadius, 0.0f, 0.0f, layout.shadowColor)
                paint2
            }
            3 -> AccountCenterActivity.createLazyValue(target as AccountCenterActivity)
            else -> CheckMenuAdapter(PhotoEnhanceListenerInvoker(target as PhotoEnhanceLayout, 2))
        }
    }
}
