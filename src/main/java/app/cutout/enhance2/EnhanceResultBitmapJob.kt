package app.cutout.enhance2

import android.graphics.Bitmap
import com.melvovan.drararix.module.cutout.ui.enhance.PhotoEnhanceActivity
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.withContext

class EnhanceResultBitmapJob(
    private val activity: PhotoEnhanceActivity,
    private val callback: (Bitmap) -> Unit
) {
    public suspend fun run() {
        val resultBitmap =
            withContext(Dispatchers.IO) { (activity.binding).enhanceView.loadCurrentBitmap(true) }
        resultBitmap?.let { callback(it) }
    }
}
