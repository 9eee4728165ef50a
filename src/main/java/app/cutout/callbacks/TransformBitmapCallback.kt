/*
 * A callback that shows a bitmap in transformView, passing null as the middle argument and
 * forwarding the nullable key unchanged.
 */
package app.cutout.callbacks

import android.graphics.Bitmap
import com.melvovan.drararix.module.cutout.ui.cutout.CutoutActivity

/**
 * 将位图设置到 transformView。
 */
class TransformBitmapCallback(
    val activity: CutoutActivity,
) : (String?, Bitmap) -> Unit {
    override fun invoke(key: String?, bitmap: Bitmap) {
        activity.binding.transformView.setBitmap(bitmap, null, key)
    }
}
