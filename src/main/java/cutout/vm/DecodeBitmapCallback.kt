/*
 * Handles the Result of decoding a bitmap from a URI. The batch reset callback gets the bitmap
 * first and the listener second.
 */
package cutout.vm

import android.graphics.Bitmap
import app.cutout.callbacks.BatchResetCallback
import app.error.Result
import com.pelnemex.common.logger.Logger

class DecodeBitmapCallback(val callback: BatchResetCallback, val listener: CloseClickListener) : Function1<Any?, Unit> {
    override fun invoke(obj: Any?) {
        val result = obj as Result<*>
        val bitmap = result.value as Bitmap?
        if (bitmap != null) {
            callback.invoke(bitmap)
            listener.onBitmapReady(bitmap)
        } else {
            // If popStack returns null, the logged message ends with the text null.
            val errorLog = result.popStack()?.errorLog
            Logger.e(listener.tag, "decodeBitmapFromUri error: $errorLog")
        }
    }
}
