/*
 * Handles the Result of background bitmap creation. A non-null bitmap goes to the batch import
 * callback and then to the listener. Otherwise the popped error log is written under the
 * listener's tag.
 */
package cutout.vm

import android.graphics.Bitmap
import app.cutout.callbacks.BatchImportCallback
import app.error.Result
import com.pelnemex.common.logger.Logger

class BackgroundBitmapCallback(val callback: BatchImportCallback, val listener: CloseClickListener) : Function1<Any?, Unit> {
    override fun invoke(obj: Any?) {
        val result = obj as Result<*>
        val bitmap = result.value as Bitmap?
        if (bitmap != null) {
            callback.invoke(bitmap)
            listener.onBitmapReady(bitmap)
        } else {
            Logger.e(listener.tag, "createBackgroundBitmap error: ${result.popStack()?.errorLog}")
        }
    }
}
