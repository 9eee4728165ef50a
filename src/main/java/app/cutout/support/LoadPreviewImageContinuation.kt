package app.cutout.support

import android.content.res.Resources
import android.graphics.Bitmap
import android.net.Uri
import imageutil.BitmapUtils
import kotlinx.coroutines.flow.FlowCollector

/**
 * Emits a downscaled preview of [imageUri] when the overlay has no bitmap yet.
 */
private suspend fun FlowCollector<Bitmap>.loadPreviewImage(
    overlay: PhotoEnhanceLoadingOverlay,
    imageUri: Uri
) {
    // Decodes only while the overlay has no bitmap. A null decode emits nothing, so the flow can
    // finish empty.
    if (overlay.bitmap == null) {
        BitmapUtils.decodeBitmap(
            overlay.container.context,
            imageUri,
            2048,
            (Resources.getSystem().displayMetrics.density * 16.0f + 0.5f).toInt()
        )?.also {
            emit(it)
        }
    }

}
