/*
 * Reads the Aigc info string from the activity's image and emits it to the given flow collector.
 * When there is no uri, the stream cannot be opened, or reading throws, it emits null instead.
 */
package app.cutout.enhance2

import android.graphics.Bitmap
import android.graphics.BitmapFactory
import appcontext.AppContextHolder
import app.bitmap3.ExifUtils
import com.pelnemex.common.logger.Logger
import com.google.android.gms.internal.play_billing.l0
import com.melvovan.drararix.module.cutout.ui.enhance.PhotoEnhanceActivity
import kotlinx.coroutines.flow.FlowCollector

class AigcMetadataLoader(private val activity: PhotoEnhanceActivity) {
    public suspend fun load(collector: FlowCollector<String?>) {
        val imageUri = activity.imageUri
        val exifInfo = if (imageUri == null) {
            null
        } else {
            try {
                val context = AppContextHolder.getInstance().getContext()
                val options = BitmapFactory.Options().apply {
                    inJustDecodeBounds = true
                    inPreferredConfig = Bitmap.Config.ARGB_8888
                }
                // The use block closes the stream even if reading throws. A null stream from
                // openInputStream gives null without reading anything.
                context.contentResolver.openInputStream(imageUri)?.use { inputStream ->
                    ExifUtils.readAigcInfo(l0.b(inputStream))
                }
            } catch (e: Exception) {
                // Any exception is logged and turned into null, so the collector still receives
                // exactly one value.
                e.printStackTrace()
                Logger.e(TAG, "decodeUriAigcMetadata error: ${e.message}}")
                null
            }
        }
        collector.emit(exifInfo)
    }

    private companion object {
        private const val TAG = "BitmapUtils"
    }
}
