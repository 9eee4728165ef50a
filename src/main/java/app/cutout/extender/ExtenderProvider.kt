/*
 * Builds a different object for the caller, picked by kind, and returns it as Any. The caller must
 * cast the result to match the kind it passed. Every branch casts context to a specific activity,
 * so a mismatched kind and context throws ClassCastException.
 */
package app.cutout.extender

import android.content.Context
import android.content.res.Resources
import androidx.core.content.ContextCompat
import com.melvovan.drararix.lib.base.R
import app.cutout.callbacks.LayersSheetBehaviorProvider
import com.melvovan.drararix.module.cutout.ui.ai_background.BackgroundImagePreviewActivity
import com.melvovan.drararix.module.cutout.ui.cutout.CutoutActivity
import com.melvovan.drararix.module.cutout.ui.extender.AIExtenderActivity
import app.bitmap.PaintFactory
import crop.CropRatioAdapter
import kotlin.jvm.functions.Function0

// 按 kind 为不同页面提供所需对象
class ExtenderProvider(
    val context: Context,
    val kind: Int
) : Function0<Any> {
    override fun invoke(): Any {
        return when (kind) {
            // Kind 0 returns a ratio adapter whose selection handler writes back to the same
            // extender activity.
            0 -> {
                // 比例选择适配器
                val activity = context as AIExtenderActivity
                CropRatioAdapter(activity, RatioSelectHandler(activity))
            }
            1 -> {
                // 阴影画笔
                PaintFactory.createPaint(1, true).apply {
                    color = ContextCompat.getColor(context, R.color.colorF7F8FA)
                    // 10dp 转 px
                    val dp = Resources.getSystem().displayMetrics.density * 10 + 0.5f
                    setShadowLayer(dp, 0f, 0f, ContextCompat.getColor(context, R.color.color298C8B99))
                }
            }
            // Kind 2 only clears the preview activity's current dialog and returns Unit.
            2 -> {
                (context as BackgroundImagePreviewActivity).currentDialog = null
                Unit
            }
            else -> {
                // 图层底部面板的 Behavior
                LayersSheetBehaviorProvider(context as CutoutActivity).invoke()
            }
        }
    }
}
