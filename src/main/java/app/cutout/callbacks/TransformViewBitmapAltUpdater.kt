/*
 * Replaces the bitmap of the transformView layer named by a tag, passing null as the middle
 * argument.
 */
package app.cutout.callbacks

import android.graphics.Bitmap
import com.melvovan.drararix.module.cutout.ui.cutout.CutoutActivity

/**
 * 与 TransformViewBitmapUpdater 相同：用新的位图更新 transformView 中对应图层
 */
class TransformViewBitmapAltUpdater(private val activity: CutoutActivity) : Function2<String?, Bitmap, Unit> {

    override fun invoke(layerTag: String?, bitmap: Bitmap) {
        // The tag may be null and is passed through unchanged.
        activity.binding.transformView.updateLayerBitmap(bitmap, null, layerTag)
    }
}
