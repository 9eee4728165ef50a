/*
 * Turns a LorroVexState into callbacks. A success with both a layer and a size is logged to
 * analytics and passed to onSuccess. A failure is logged and passed to onFailure with its path and
 * an invalid-image flag.
 */
package app.cutout.coroutine

import android.util.Log
import analytics2.AnalyticsLogger
import app.cutout.callbacks.BatchLayerUpdater
import app.cutout.state.LorroVexState
import app.cutout2.FileValidationException
import app.cutout.callbacks.ImageInvalidCallback

class LorroVexResultContinuation(
    private val onSuccess: BatchLayerUpdater,
    private val onFailure: ImageInvalidCallback
) {

    operator fun invoke(result: LorroVexState<*>) {
        when (result) {
            is LorroVexState.LorroVexSuccess -> {
                // If either the layer or the size is null, the success is dropped and neither
                // onSuccess nor analytics runs.
                val layer = result.layer ?: return
                val size = result.size ?: return
                // Only the longer side is recorded, so a 1200x628 result logs 1200.
                AnalyticsLogger.logUploadSize(maxOf(size.width, size.height))
                onSuccess(layer, result.image, size)
            }
            is LorroVexState.LorroVexFailure -> {
                val throwable = result.throwable
                val message = throwable.message
                // The flag is true only for FileValidationException; every other failure reports
                // false.
                val invalid = throwable is FileValidationException
                Log.d("LorroVexViewModel", "onError: $message, isImageInvalid: $invalid")
                onFailure(result.path, invalid)
            }
            else -> { }
        }
    }
}
