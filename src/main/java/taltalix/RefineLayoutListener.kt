/*
 * Keeps refineLayout pinned to the transformed rect: its top margin is the rect's top plus 16 dp,
 * and its right margin is the gap to the view's right edge plus 8 dp.
 */
package taltalix

import android.content.res.Resources
import android.graphics.RectF
import android.view.ViewGroup
import com.melvovan.drararix.module.cutout.ui.ai_background.TaltaLixGeneratorActivity
import app.cutout.layer.TransformListener

internal class RefineLayoutListener(private val activity: TaltaLixGeneratorActivity) : TransformListener {
    override fun onRectChanged(rect: RectF, viewWidth: Int) {
        // An empty rect leaves the previous margins unchanged.
        if (rect.isEmpty) {
            return
        }
        activity.getBinding().refineLayout.apply {
            val params = layoutParams as ViewGroup.MarginLayoutParams
            // With density 2.0, 16 * 2 + 0.5 = 32.5 truncates to 32, so a rect top of 100.7 gives
            // 100 + 32 = 132 px.
            params.topMargin = rect.top.toInt() +
                (Resources.getSystem().displayMetrics.density * 16 + 0.5f).toInt()
            params.rightMargin =
                (viewWidth - rect.right.toInt()) +
                    (Resources.getSystem().displayMetrics.density * 8 + 0.5f).toInt()
            // Reassigning layoutParams makes the view apply the new margins.
            layoutParams = params
        }
    }

    override fun onModeChanged(isTextGlyphParamVisible: Boolean) {}
}
