/*
 * Hands a new bitmap to transformView for the layer that matches the given tag.
 */
package app.cutout.callbacks

import android.graphics.Bitmap
import com.melvovan.drararix.module.cutout.ui.cutout.CutoutActivity

/**
 * 用新的位图更新 transformView 中对应图层
 */
class TransformViewBitmapUpdater(private val activity: CutoutActivity) : Function2<String?, Bitmap, Unit> {

    override fun invoke(layerTag: String?, bitmap: Bitmap) {
        // Note the argument order: bitmap first, then null, then the tag.
        activity.binding.transformView.updateLayerBitmap(bitmap, null, layerTag)
    }
}
