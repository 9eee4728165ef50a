package app.cutout.callbacks

import com.melvovan.drararix.module.cutout.data.CutoutLayer
import com.melvovan.drararix.module.cutout.ui.cutout.CutoutPreviewActivity

/** Passes a cutout layer on to the preview activity's image loader. */
class CutoutPreviewLayerListener(
    val activity: CutoutPreviewActivity,
) : (Any?) -> Any? {

    override fun invoke(param: Any?): Any? {
        val cutoutLayer = param as CutoutLayer
        // With no image loader, the layer is dropped without error.
        activity.imageLoader?.updateCutoutBitmap(cutoutLayer)
        return Unit
    }
}
