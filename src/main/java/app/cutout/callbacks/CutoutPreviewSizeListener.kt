package app.cutout.callbacks

import com.melvovan.drararix.module.cutout.data.CutSize
import com.melvovan.drararix.module.cutout.ui.cutout.CutoutPreviewActivity

/** Applies a selected [CutSize] to the preview canvas and its size label. */
class CutoutPreviewSizeListener(
    val activity: CutoutPreviewActivity,
) : (Any?) -> Any? {

    override fun invoke(param: Any?): Any? {
        val cutSize = param as CutSize
        // The chosen size is kept as originCutSize before the canvas is resized.
        activity.originCutSize = cutSize
        activity.binding.transformView.setCutSize(cutSize, false)
        // For example, a 1080 by 1920 size shows as "1080x1920".
        activity.binding.sizeTv.text = "${cutSize.width}x${cutSize.height}"
        return Unit
    }
}
