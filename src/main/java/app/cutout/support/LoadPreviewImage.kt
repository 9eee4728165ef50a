/*
 * Runs inside a flow builder and emits at most one bitmap. It emits nothing when the owner already
 * holds a bitmap or when decoding returns null.
 */
package app.cutout.support

import android.content.res.Resources
import android.graphics.Bitmap
import android.net.Uri
import app.bitmap3.BitmapHelper
import kotlinx.coroutines.flow.FlowCollector

/**
 * 尚未持有图片时，解码 [uri] 的预览图并发出
 */
suspend fun FlowCollector<Bitmap>.loadPreviewImage(
    owner: LoadingOverlay2, uri: Uri
) {
    if (owner.bitmap == null) {
        val context = owner.rootView.context
        val resources = Resources.getSystem()
        // Sixteen dp rounded to pixels: density 2.75 gives 44.5, truncated to 44.
        val targetWidth = (resources.displayMetrics.density * 16.0f + 0.5f).toInt()
        val bitmap = BitmapHelper.loadBitmapWithGlide(
            context, uri, 2048, targetWidth
        )
        if (bitmap != null) emit(bitmap)
    }
}
