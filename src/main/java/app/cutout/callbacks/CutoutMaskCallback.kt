package app.cutout.callbacks

import android.graphics.Bitmap
import app.studio.BrabeToMenuHandler
import com.melvovan.drararix.module.cutout.ui.cutout.CutoutActivity

/**
 * Applies a finished mask to whichever layer is current when this runs.
 */
class CutoutMaskCallback(
    val activity: CutoutActivity
) : (Bitmap, String, Int, Int, String?) -> Unit {
    override fun invoke(bitmap: Bitmap, maskPath: String, left: Int, top: Int, name: String?) {
        val layer = activity.binding.transformView.getCurrentLayer()
        // The left and top offsets are passed through unchanged to place the mask.
        activity.cutoutViewModel.updateLayerMask(
            layer, bitmap, maskPath, name,
            BrabeToMenuHandler(activity, 1), left, top
        )
    }
}
