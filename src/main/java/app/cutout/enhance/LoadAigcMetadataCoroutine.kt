/*
 * Reads the photo enhance screen's source image in full and emits what
 * AigcMetadata.getAigcFromImage extracts from its bytes. Exactly one value is emitted to the
 * collector. It is null when there is no source uri, when the stream cannot be opened, or when
 * reading or parsing throws.
 */
package app.cutout.enhance

import android.graphics.Bitmap
import android.graphics.BitmapFactory
import appcontext.AppContextHolder
import imageutil.AigcMetadata
import com.pelnemex.common.logger.Logger
import com.melvovan.drararix.module.cutout.ui.enhance.PhotoEnhanceActivity
import kotlinx.coroutines.flow.FlowCollector

class LoadAigcMetadataCoroutine(private val activity: PhotoEnhanceActivity) {
    suspend operator fun invoke(collector: FlowCollector<String?>) {
        val aigcMetadata = activity.sourceUri?.let {
            try {
                val app = AppContextHolder.getInstance().getContext()
                val options = BitmapFactory.Options().apply {
                    inJustDecodeBounds = true
                    inPreferredConfig = Bitmap.Config.ARGB_8888
                }
                app.contentResolver.openInputStream(it)?.use { inputStream ->
                    val fileBytes = inputStream.readBytes()
                    AigcMetadata.getAigcFromImage(fileBytes)
                }
            } catch (e: Exception) {
                e.printStackTrace()
                Logger.e("BitmapUtils", "decodeUriAigcMetadata error: ${e.message}}")
                null
            }
        }
        collector.emit(aigcMetadata)
    }
}
