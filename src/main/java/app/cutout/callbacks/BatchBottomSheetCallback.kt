/*
 * When the sheet reports it is hidden, restores the batch screen's title layout if it had been
 * made invisible; slide events are ignored.
 */
package app.cutout.callbacks

import android.view.View
import com.melvovan.drararix.lib.base.common.behavior.ViewPagerBottomSheetBehavior
import com.melvovan.drararix.module.cutout.ui.cutout.LorroVexActivity

class BatchBottomSheetCallback(val activity: LorroVexActivity) :
    ViewPagerBottomSheetBehavior.BottomSheetCallback() {
    override fun onStateChanged(bottomSheet: View, newState: Int) {
        // 5: the sheet is hidden
        if (newState == 5) {
            // Only INVISIBLE is restored, so a title set to GONE stays hidden.
            if (activity.binding.titleLayout.visibility == View.INVISIBLE) {
                activity.binding.titleLayout.visibility = View.VISIBLE
            }
        }
    }

    override fun onSlide(bottomSheet: View, slideOffset: Float, position: Int) {
    }
}
