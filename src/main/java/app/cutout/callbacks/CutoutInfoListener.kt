package app.cutout.callbacks

import app.ai.model.EnhanceImageInfo
import com.melvovan.drararix.module.cutout.ui.cutout.CutoutActivity

/** Applies the enhanced bitmap to the canvas when the result flag is set. */
class CutoutInfoListener(
    val activity: CutoutActivity,
) : (Any?, Any?) -> Any? {

    override fun invoke(cutoutInfo: Any?, success: Any?): Any? {
        val imageInfo = cutoutInfo as EnhanceImageInfo
        // success must be a non-null Boolean. A null enhanced bitmap is ignored even on success.
        if (success as Boolean) {
            imageInfo.enhanceImageBitmap?.let { activity.binding.transformView.updateEnhancedBitmap(it) }
        }
        return Unit
    }
}
