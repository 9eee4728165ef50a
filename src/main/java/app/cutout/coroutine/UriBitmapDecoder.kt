package app.cutout.coroutine

import android.graphics.Bitmap
import android.net.Uri
import app.bitmap3.BitmapHelper
import appcontext.AppContextHolder
import cutout.CutoutSdk
import app.user.UserManager
import kotlinx.coroutines.flow.FlowCollector

/**
 * Decodes a Bitmap from the given [uri].
 *
 * The bitmap is loaded using [BitmapHelper.createLimitSizeBitmap].
 * If [UserManager.pendingRefresh] is set, the bitmap is also passed to
 * [CutoutSdk.verifyImage].
 * On success, the decoded bitmap is emitted into the [FlowCollector].
 */
class UriBitmapDecoder(private val uri: Uri) {
    suspend fun decode(collector: FlowCollector<Bitmap>) {
        // A null decode result emits nothing, and the flow finishes without a value.
        val bitmap = BitmapHelper.createLimitSizeBitmap(uri = uri)
        bitmap?.let {
            // Verification runs only while a refresh is pending, and it finishes before the bitmap
            // is emitted.
            if (UserManager.instance.pendingRefresh) {
                CutoutSdk.getInstance().verifyImage(AppContextHolder.instance.context, it)
            }
            collector.emit(it)
        }
    }
}
