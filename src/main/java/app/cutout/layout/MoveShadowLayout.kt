/*
 * Builds the move-shadow panel. It sets the tip text, offsets the transform view by the given top
 * margin and restores a saved transform record into that view. It then fades in and wires up the
 * confirm button and the shadow-mode radio group.
 */
package app.cutout.layout

import android.view.ViewGroup
import androidx.coordinatorlayout.widget.CoordinatorLayout
import app.alvarel.ClickHandler2
import app.cutout.callbacks.ShadowParamsCallback
import app.cutout.support.FixImageCutoutProvider
import app.cutout4.TransformRecord
import app.factory.BaseCustomLayout
import com.melvovan.drararix.lib.base.R as BaseR
import com.melvovan.drararix.module.cutout.databinding.CutoutLayoutMoveShadowBinding
import com.melvovan.drararix.module.cutout.ui.cutout.CutoutActivity

class MoveShadowLayout(
    val activity: CutoutActivity,
    rootView: CoordinatorLayout,
    topMarginPx: Int,
    recordData: TransformRecord,
    provider: FixImageCutoutProvider,
    val imageInfo: ShadowParamsCallback
) : BaseCustomLayout<CutoutLayoutMoveShadowBinding>
    (activity.lifecycle, rootView, MoveShadowBindingInflater, provider) {
    init {
        binding.shadowTipsTv.text = activity.getString(BaseR.string.key_move_shadow_tips)
        // The changed margin is assigned back through layoutParams so the view picks it up.
        val params = binding.transformView.layoutParams as ViewGroup.MarginLayoutParams
        params.topMargin = topMarginPx
        binding.transformView.layoutParams = params
        binding.transformView.restoreRecord(recordData)
        fadeIn(true)
        binding.confirmIv.setOnClickListener(ClickHandler2(this, 1))
        // Switching modes updates the tip text and the selected layer's 3D flag.
        binding.moveShadowRg.setOnCheckedChangeListener(ShadowModeCheckListener(this))
    }
}
