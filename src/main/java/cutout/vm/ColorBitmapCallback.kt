/*
 * Handles the Result of color bitmap creation. A bitmap goes to the given function and then to the
 * listener; a null value logs the popped error instead.
 */
package cutout.vm

import android.graphics.Bitmap
import app.error.Result
import com.pelnemex.common.logger.Logger

class ColorBitmapCallback(
    val callback: Function1<Bitmap, Unit>,
    val listener: CloseClickListener
) : Function1<Any?, Unit> {
    override fun invoke(obj: Any?) {
        val result = obj as Result<*>
        val bitmap = result.value as Bitmap?
        if (bitmap != null) {
            callback.invoke(bitmap)
            listener.onBitmapReady(bitmap)
        } else {
            Logger.e(listener.tag, "createColorBitmap error: ${result.popStack()?.errorLog}")
        }
    }
}
