/*
 * Builds the move-shadow panel on top of BaseCustomLayout. Its init sets the tip text, moves the
 * transform view down by topMargin and gives it the cutout result. It then shows the content and
 * wires up the confirm button and the shadow-mode radio group.
 */
package cutout.layout

import android.view.ViewGroup
import androidx.coordinatorlayout.widget.CoordinatorLayout
import app.dialog2.BucketOrShadowFunction
import app.cutout.model.CutoutResult
import app.cutout.support.ScrollerFactory
import app.layout.BaseCustomLayout
import app.dialog3.ClickDispatcher
import com.melvovan.drararix.lib.base.R as BaseR
import com.melvovan.drararix.module.cutout.databinding.CutoutLayoutMoveShadowBinding
import com.melvovan.drararix.module.cutout.ui.cutout.CutoutActivity

class MoveShadowLayout(
    val activity: CutoutActivity,
    rootView: CoordinatorLayout,
    topMargin: Int,
    cutoutResult: CutoutResult,
    scrollerFactory: ScrollerFactory,
    val loadScope: BucketOrShadowFunction
) : BaseCustomLayout<CutoutLayoutMoveShadowBinding>(
    activity.lifecycle,
    rootView,
    MoveShadowBindingInflater,
    scrollerFactory
) {

    init {
        binding.shadowTipsTv.text =
            activity.getString(BaseR.string.key_move_shadow_tips)

        (binding.transformView.layoutParams as ViewGroup.MarginLayoutParams)
            .topMargin = topMargin
        // Reassigning the same params object is what makes the view pick up the changed top
        // margin.
        binding.transformView.layoutParams =
            binding.transformView.layoutParams

        binding.transformView.applyRecordId(cutoutResult)

        showContent(true)

        binding.confirmIv.setOnClickListener(ClickDispatcher(this, 1))
        // The listener reads the activity and binding back from this layout, so it is attached
        // only after they are set up.
        binding.moveShadowRg.setOnCheckedChangeListener(ShadowModeCheckListener(this))
    }
}
