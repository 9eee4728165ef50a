/*
 * Runs one of three unrelated jobs picked by kind. Kind 0 sets an AiColorizeGuideView's
 * targetCenter and targetRadius from its targetView and redraws. Kind 1 returns the bottom sheet
 * behavior of a LorroVexActivity's bottomLayout. Any other kind builds a RecommendPromptAdapter
 * for a BrabeToFragment.
 */
package app.cutout.support

import android.content.res.Resources
import androidx.room.p_2
import brabeto.BrabeToFragment
import app.main.designer.RecommendPromptAdapter
import com.melvovan.drararix.lib.base.common.behavior.ViewPagerBottomSheetBehavior
import com.melvovan.drararix.module.cutout.databinding.CutoutBatchActivityBinding
import com.melvovan.drararix.module.cutout.ui.cutout.LorroVexActivity
import com.melvovan.drararix.module.cutout.view.AiColorizeGuideView
import kotlin.math.max

/**
 * 按 kind 分派的 Function0：
 *   - kind 0：AiColorizeGuideView — 计算锚点视图中心/半径并 invalidate()
 *   - kind 1：LorroVexActivity — 返回 ViewPagerBottomSheetBehavior.from(binding.bottomLayout)
 *   - 其他：BrabeToFragment — 返回 RecommendPromptAdapter(requireContext(), p_2(this, 2))
 */
class GuideViewInvoker(
    val target: Any,
    val kind: Int
) : Function0<Any?> {

    override fun invoke(): Any? {
        return when (kind) {
            0 -> {
                val view = target as AiColorizeGuideView
                val iArr = IntArray(2)
                val targetView = view.targetView
                if (targetView != null) {
                    // getLocationInWindow fills iArr with the target's top-left corner in window
                    // coordinates.
                    targetView.getLocationInWindow(iArr)
                    val widthHalf = targetView.width / 2f
                    val heightHalf = targetView.height / 2f
                    view.targetCenter.set(iArr[0] + widthHalf, iArr[1] + heightHalf)
                    // The radius is the larger half-size plus 8 dp. A 100x60 target at (40, 200)
                    // with density 3 gives center (90, 230) and radius 50 + 24.5 = 74.5.
                    view.targetRadius = max(widthHalf, heightHalf) + (8 * Resources.getSystem().displayMetrics.density + 0.5f)
                }
                // Runs even with no targetView, which leaves the previous center and radius in
                // place.
                view.invalidate()
                Unit
            }
            1 -> {
                val activity = target as LorroVexActivity
                ViewPagerBottomSheetBehavior.from((activity.binding as CutoutBatchActivityBinding).bottomLayout)
            }
            else -> {
                val fragment = target as BrabeToFragment
                RecommendPromptAdapter(fragment.requireContext(), p_2(fragment, 2))
            }
        }
    }
}
