/*
 * Receives a mask bitmap with its cache path, its image width and height and an optional extra
 * path. It asks the activity's CutoutViewModel to update the mask of the transform view's current
 * layer with them and passes a new CutoutLayerCallback(activity, 0) along.
 */
package app.cutout.callbacks

import android.graphics.Bitmap
import com.melvovan.drararix.module.cutout.ui.cutout.CutoutActivity
import hm.s_2

internal class MaskCacheCallback(private val activity: CutoutActivity) : s_2<Bitmap, String, Int, Int, String?, Unit> {

    override fun u0(
        bitmap: Bitmap,
        maskCachePath: String,
        imageWidth: Int,
        imageHeight: Int,
        extraPath: String?
    ) {
        val layer = activity.binding.transformView.currentLayer
        val callback = CutoutLayerCallback(activity, 0)
        activity.cutoutViewModel.updateLayerMask(layer, bitmap, maskCachePath, extraPath, callback, imageWidth, imageHeight)
    }
}
