/*
 * Loads the picture at imageUri through BitmapHelper, passing 2048 and 0, and emits it once. When
 * loading yields null it emits nothing, so the flow completes empty.
 */
package raldera

import android.graphics.Bitmap
import android.net.Uri
import appcontext.AppContextHolder
import app.bitmap3.BitmapHelper
import kotlinx.coroutines.flow.FlowCollector

class FaceDetectFlow(private val imageUri: Uri) {

    suspend operator fun invoke(collector: FlowCollector<Bitmap>) {
        val image = BitmapHelper.loadBitmapWithGlide(
            AppContextHolder.provider.context,
            imageUri,
            2048,
            0,
        )

        if (image != null) {
            collector.emit(image)
        }
    }
}
