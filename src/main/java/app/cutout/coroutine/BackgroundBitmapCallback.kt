/*
 * Handles a Result that may hold a background bitmap: a bitmap goes first to the append callback
 * and is then cached on the view model, while a null one logs the exception text as an error
 * instead.
 */
package app.cutout.coroutine

import android.graphics.Bitmap
import app.cutout.callbacks.LorroVexAppendCallback
import app.error.Result
import com.pelnemex.common.logger.Logger

class BackgroundBitmapCallback(
    private val bitmapCallback: LorroVexAppendCallback,
    private val viewModel: LorroVexViewModel
) : Function1<Result<*>, Unit> {

    override fun invoke(result: Result<*>) {
        val backgroundBitmap = result.success as Bitmap?
        if (backgroundBitmap != null) {
            bitmapCallback.invoke(backgroundBitmap)
            viewModel.cacheBgBitmap(backgroundBitmap)
            return
        }

        val errorMessage = result.exception?.errorLog
        Logger.e(viewModel.className, "createBackgroundBitmap error: $errorMessage")
    }
}
