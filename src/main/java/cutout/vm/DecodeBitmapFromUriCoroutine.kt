/*
 * Decodes the image at a content URI and emits it into the calling flow, verifying it first when
 * the user needs a refresh.
 */
package cutout.vm

import android.graphics.Bitmap
import android.net.Uri
import appcontext.AppContextHolder
import kotlinx.coroutines.flow.FlowCollector
import cutout.CutoutSdk
import app.user.UserManager
import imageutil.BitmapUtils

internal suspend fun FlowCollector<Bitmap>.DecodeBitmapFromUriCoroutine(contentUri: Uri) {
    // Nothing is emitted when decoding returns null.
    BitmapUtils.decodeUri(contentUri)?.run {
        if (UserManager.instance.needsRefresh) {
            CutoutSdk.get().verifyImage(
                AppContextHolder.get().context,
                this
            )
        }

        emit(this)
    }
}
