/*
 * Receives untyped arguments and casts them to a bitmap, a mask cache path, two ints and an
 * optional path. It passes them, with the preview's cutout layer, to the view model, and gives
 * PreviewRefinedLayerCallback as the callback.
 */
package app.cutout.callbacks

import android.graphics.Bitmap
import com.melvovan.drararix.module.cutout.ui.cutout.CutoutPreviewActivity
import java.io.Serializable

/** Builds a new cutout layer from a cached mask result. */
class CutoutPreviewMaskCallback(
    val activity: CutoutPreviewActivity,
) : (Any?, Any?, Any?, Comparable<*>?, Serializable?) -> Unit {

    override fun invoke(
        bitmapArg: Any?,
        maskCachePathArg: Any?,
        widthArg: Any?,
        heightArg: Comparable<*>?,
        pathMaskArg: Serializable?,
    ) {
        // A wrong argument type fails at these casts. Only the last argument may be null.
        val bitmap = bitmapArg as Bitmap
        val maskCachePath = maskCachePathArg as String
        val width = widthArg as Int
        val height = heightArg as Int
        val pathMask = pathMaskArg as String?
        val cutoutLayer = activity.binding.transformView.cutoutLayer
        activity.viewModel.value.buildNewCutoutLayer(
            cutoutLayer,
            bitmap,
            maskCachePath,
            pathMask,
            PreviewRefinedLayerCallback(activity),
            width,
            height,
        )
    }
}
