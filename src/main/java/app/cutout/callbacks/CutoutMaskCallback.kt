/*
 * Turns a mask result into a new cutout layer. It builds from the transform view's current layer,
 * the mask's path, offset and optional name, and hands the result to ManualCutoutLayerCallback.
 */
package app.cutout.callbacks

import android.graphics.Bitmap
import com.melvovan.drararix.module.cutout.ui.cutout.CutoutActivity

class CutoutMaskCallback(
    val activity: CutoutActivity
) : (Bitmap, String, Int, Int, String?) -> Unit {
    override fun invoke(bitmap: Bitmap, maskPath: String, left: Int, top: Int, name: String?) {
        val layer = activity.binding.transformView.currentLayer
        activity.cutoutViewModel.buildNewCutoutLayer(
            layer, bitmap, maskPath, name,
            ManualCutoutLayerCallback(activity), left, top
        )
    }
}
