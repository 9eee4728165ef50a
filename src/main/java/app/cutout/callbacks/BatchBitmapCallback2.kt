/*
 * Stores a result bitmap as the activity's origin bitmap and hands it to the adapter row at this
 * callback's fixed position.
 */
package app.cutout.callbacks

import android.graphics.Bitmap
import com.melvovan.drararix.module.cutout.ui.cutout.LorroVexActivity

class BatchBitmapCallback2(
    private val activity: LorroVexActivity,
    private val position: Int
) : (Any) -> Unit {
    override fun invoke(value: Any) {
        val bitmap = value as Bitmap
        activity.originBitmap = bitmap
        activity.adapter.applyResult(position, bitmap)
    }
}
