/*
 * A bottom-sheet callback for LorroVexActivity that ignores slide progress. When the sheet reports
 * state 5, it makes the batch title layout visible again.
 */
package app.cutout.callbacks

import android.view.View
import com.melvovan.drararix.lib.base.common.behavior.ViewPagerBottomSheetBehavior
import com.melvovan.drararix.module.cutout.databinding.CutoutBatchActivityBinding
import com.melvovan.drararix.module.cutout.ui.cutout.LorroVexActivity

class BatchSheetCallback(
    val activity: LorroVexActivity
) : ViewPagerBottomSheetBehavior.BottomSheetCallback() {

    override fun onSlide(sheet: View, slideOffset: Float, percent: Int) {
        // Empty override
    }

    override fun onStateChanged(sheet: View, newState: Int) {
        if (newState == 5) {
            val binding = activity.binding as CutoutBatchActivityBinding
            // Only an INVISIBLE title is restored. A GONE title stays as it is.
            if (binding.titleLayout.visibility == View.INVISIBLE) {
                binding.titleLayout.visibility = View.VISIBLE
            }
        }
    }
}
