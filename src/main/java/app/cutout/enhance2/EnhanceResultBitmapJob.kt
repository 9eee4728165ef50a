/*
 * A suspend block that fetches the enhance view's result bitmap on the IO dispatcher. The callback
 * then runs after withContext resumes in the caller's context, and a null result skips the
 * callback entirely.
 */
package app.cutout.enhance2

import android.graphics.Bitmap
import com.melvovan.drararix.module.cutout.ui.enhance.PhotoEnhanceActivity
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.withContext

class EnhanceResultBitmapJob(
    private val callback: (Bitmap) -> Unit,
    private val activity: PhotoEnhanceActivity
) : suspend (CoroutineScope) -> Unit {
    override suspend fun invoke(scope: CoroutineScope) {
        val resultBitmap =
            withContext(Dispatchers.IO) { (activity.binding).enhanceView.getResultBitmap(false) }
        resultBitmap?.let { callback(it) }
    }
}
