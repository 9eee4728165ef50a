/*
 * Turns a crop result into a new cutout layer. The cropped bitmap is cached first. The returned
 * cache path, the crop's mask path and its offsets then go to the view model, together with a
 * CropInfoCallback.
 */
package app.cutout.callbacks

import app.bitmap.BitmapCacheHelper
import app.cutout.support.CropImageInfo
import com.melvovan.drararix.module.cutout.ui.cutout.CutoutActivity

/** Caches the cropped bitmap, builds a new cutout layer from it and dismisses the crop controller. */
class CutoutCropResultListener(
    val activity: CutoutActivity,
) : (Any?) -> Any? {

    override fun invoke(param: Any?): Any? {
        val cropInfo = param as CropImageInfo
        val a = activity
        val bitmap = cropInfo.bitmap
        // The value returned from caching becomes the pathMask argument, so the layer build has to
        // come after this call.
        val pathMask = BitmapCacheHelper.cacheBitmap(
            BitmapCacheHelper.Companion.getInstance(),
            bitmap,
            false
        )
        val path = cropInfo.maskPath
        val x = cropInfo.x
        val y = cropInfo.y
        a.cutoutViewModel.buildNewCutoutLayer(
            a.binding.transformView.currentLayer,
            bitmap,
            path,
            pathMask,
            CropInfoCallback(cropInfo, a),
            x,
            y,
        )
        // The controller is dismissed once the build has been started, and it may already be null.
        a.cropController?.dismiss()
        return Unit
    }
}
