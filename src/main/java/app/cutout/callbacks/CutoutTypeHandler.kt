/*
 * Starts processing of the current layer's bitmap for a chosen ImageType. Without a current layer
 * bitmap it does nothing. Otherwise it marks the enhance model view as processing and calls
 * menuViewModel to generate for AI types, enhance for SUPER_HD or HD, or repair for DAMAGE_REPAIR.
 */
package app.cutout.callbacks

import app.cutout4.ImageType
import app.functional.Function1
import com.melvovan.drararix.module.cutout.databinding.CutoutActivityBinding
import com.melvovan.drararix.module.cutout.ui.cutout.CutoutActivity

class CutoutTypeHandler(
    val activity: CutoutActivity
) : Function1<ImageType, Unit> {

    override fun invoke(imageType: ImageType) {
        val binding: CutoutActivityBinding = activity.binding as CutoutActivityBinding
        // The early return comes before setProcessing, so no processing state is shown when there
        // is no bitmap.
        val bitmap = binding.transformView.currentLayer?.layerBitmap ?: return

        activity.enhanceModelView?.setProcessing(true)

        val isAi = imageType.isAi
        val level = imageType.level

        // isAi is checked first, so an AI type always goes to startGenerate. A non-AI type outside
        // the named three still sets processing but starts nothing.
        if (isAi) {
            val menuVm = activity.menuViewModel
            menuVm.startGenerate(
                context = activity,
                bitmap = bitmap,
                prompt = null,
                keepOriginalBackground = false,
                effect = imageType.level
            )
        } else if (imageType == ImageType.SUPER_HD || imageType == ImageType.HD) {
            activity.menuViewModel.startEnhance(activity, bitmap, level)
        } else if (imageType == ImageType.DAMAGE_REPAIR) {
            activity.menuViewModel.startRepair(activity, bitmap, level)
        }
    }
}
