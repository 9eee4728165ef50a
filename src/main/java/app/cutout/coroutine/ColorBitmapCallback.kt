package app.cutout.coroutine

import android.graphics.Bitmap
import app.error.Result
import com.pelnemex.common.logger.Logger

/**
 * Handles color bitmap creation result:
 * invokes callback and caches it on success,
 * logs error otherwise.
 */
class ColorBitmapCallback(
    private val callback: (Bitmap) -> Unit,
    private val viewModel: LorroVexViewModel
) : (Result<*>) -> Unit {
    override fun invoke(result: Result<*>) {
        // A null value counts as failure. A non-null value of another type makes this cast throw.
        val bitmap = result.success as Bitmap?
        if (bitmap != null) {
            // The callback gets the bitmap before caching starts, so display does not wait on the
            // cache.
            callback.invoke(bitmap)
            viewModel.cacheBgBitmap(bitmap)
        } else {
            Logger.e(viewModel.className, "createColorBitmap error: ${result.exception?.errorLog}")
        }
    }
}
