/*
 * Takes an enhance result as a path and a bitmap. It copies the stored request with those values
 * and enhanceState 1, then hands the copy to the activity's enhance view.
 */
package app.cutout.enhance

import android.graphics.Bitmap
import app.batch.BitmapRequest
import com.melvovan.drararix.module.cutout.ui.enhance.PhotoEnhanceActivity

class EnhanceResultHandler2(private val params: BitmapRequest, private val activity: PhotoEnhanceActivity) :
    (String?, Bitmap) -> Unit {
    override fun invoke(path: String?, bitmap: Bitmap) {
        val request = params.copy(
            originalPath = path,
            enhanceBitmap = bitmap,
            enhanceState = 1
        )
        activity.binding.enhanceView.setImageData(request)
    }
}
