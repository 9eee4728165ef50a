package app.cutout.callbacks

import com.melvovan.drararix.module.cutout.data.CutSize
import com.melvovan.drararix.module.cutout.ui.cutout.CutoutActivity

/**
 * Callback for updating the cut size of an image in the transform view.
 */
class CutSizeCallback(private val type: Int, private val activity: CutoutActivity) : (CutSize) -> Unit {
    override fun invoke(cutSize: CutSize) {
        // Only type 0 is handled, and any other type does nothing.
        when (type) {
            0 -> {
                // The size is stored on the activity before the transform view is updated, keeping
                // both in step.
                activity.cutSize = cutSize
                activity.binding.transformView.setCutSize(cutSize, false)
            }
        }
    }
}
