/*
 * Reads the enhance view's result bitmap on the IO dispatcher, then calls back in the caller's
 * context; a null result skips the callback.
 */
package app.cutout.enhance

import android.graphics.Bitmap
import com.melvovan.drararix.module.cutout.databinding.CutoutPhotoEnhanceActivityBinding
import com.melvovan.drararix.module.cutout.ui.enhance.PhotoEnhanceActivity
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.withContext

suspend fun getEnhanceResultBitmap(activity: PhotoEnhanceActivity, callback: (Bitmap) -> Unit) {
    val resultBitmap = withContext(Dispatchers.IO) {
        (activity.getBinding() as CutoutPhotoEnhanceActivityBinding).enhanceView.getResultBitmap(true)
    }
    if (resultBitmap != null) {
        callback.invoke(resultBitmap)
    }
}
