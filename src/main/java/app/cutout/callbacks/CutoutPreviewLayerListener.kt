package app.cutout.callbacks

import com.melvovan.drararix.module.cutout.data.CutoutLayer
import com.melvovan.drararix.module.cutout.ui.cutout.CutoutPreviewActivity

/** Passes a cutout layer on to the preview activity's image loader. */
class CutoutPreviewLayerListener(
    val activity: CutoutPreviewActivity,
) : (Any?) -> Unit {

    override fun invoke(param: Any?) {
        val cutoutLayer = param as CutoutLayer
        // With no image loader, the layer is dropped without error.
        activity.imageLoader?.updateCutoutBitmap(cutoutLayer)
    }
}
