/*
 * Loads imageUri through BitmapUtils.loadBitmap with the application context, 2048 and 0. It emits
 * the bitmap to the collector only when the load returns non-null; a null result emits nothing.
 */
package app.painting.handlers

import android.graphics.Bitmap
import android.net.Uri
import com.melvovan.drararix.module.cutout.ui.painting.AiFacePortraitResultActivity
import kotlinx.coroutines.flow.FlowCollector
import imageutil.BitmapUtils

class LoadSourceImageCoroutine(
    private val activity: AiFacePortraitResultActivity,
    private val imageUri: Uri,
) {
    suspend operator fun invoke(collector: FlowCollector<Bitmap?>) {
        val context = activity.applicationContext
        BitmapUtils.loadBitmap(context, imageUri, 2048, 0).let {
            it?.apply { collector.emit(it) }
        }
    }
}
