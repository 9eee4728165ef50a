package app.cutout.callbacks

import android.graphics.Bitmap
import com.melvovan.drararix.module.cutout.ui.cutout.CutoutActivity

/**
 * The retouch panel's done: the selected layer takes the retouched picture, and the picture without
 * its adjustments as its cached picture, as one undo step.
 */
class RetouchExportCallback(private val activity: CutoutActivity) : (String?, Bitmap) -> Unit {

    override fun invoke(unFilterPath: String?, bitmap: Bitmap) {
        val layer = activity.binding.transformView.currentLayer ?: return
        layer.layerBitmap = bitmap
        unFilterPath?.let { layer.retouchImageCachePath = it }
        activity.binding.transformView.updateLayer(layer)
        activity.hasUnsavedChanges = true
    }
}
