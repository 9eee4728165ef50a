package app.cutout.watermark

import app.cutout.support.CropMode

/**
 * Tells the crop page's host which crop mode was picked.
 */
class CropModeSelectedAction(private val fragment: CutoutCropFragment) : (Any?) -> Any? {
    override fun invoke(value: Any?): Any? {
        fragment.apply {
            callback?.setCropMode(value as CropMode)
        }
        return Unit
    }
}
