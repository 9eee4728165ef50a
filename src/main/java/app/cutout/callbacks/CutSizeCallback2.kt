/*
 * Receives a chosen CutSize and, in mode 0, applies it to a cutout screen's transform view and
 * redraws the canvas; other modes do nothing.
 */
package app.cutout.callbacks

import com.melvovan.drararix.module.cutout.data.CutSize
import com.melvovan.drararix.module.cutout.ui.cutout.CutoutActivity

class CutSizeCallback2(
    private val mode: Int,
    private val activity: CutoutActivity
) : (CutSize) -> Unit {

    override fun invoke(size: CutSize) {
        when (mode) {
            0 -> {
                // While restore data exists, the activity's stored size is left as it is and the
                // view gets true as its second argument.
                if (activity.restoreData == null) {
                    activity.cutSize = size
                }
                activity.binding.transformView.setCutSize(size, activity.restoreData != null)
                CutoutActivity.updateCanvas(activity, 0, 3)
            }
        }
    }
}
