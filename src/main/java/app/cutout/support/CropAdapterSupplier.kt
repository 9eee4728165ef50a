package app.cutout.support

import app.cutout.watermark.CropModeSelectedAction
import app.cutout.watermark.CutoutCropFragment
import cutout.ui.CropAdapter

/**
 * The crop page's list of crop modes; each chosen mode goes back to the page.
 */
class CropAdapterSupplier(val arg: Any?) : () -> CropAdapter {
    override fun invoke(): CropAdapter {
        val fragment = arg as CutoutCropFragment
        return CropAdapter(fragment.requireContext(), fragment.showFreeCrop, CropModeSelectedAction(fragment))
    }
}
