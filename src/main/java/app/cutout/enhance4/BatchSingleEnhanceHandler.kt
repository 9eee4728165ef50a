/*
 * Turns one enhance result into callbacks: a failure reports its kind, and a success scales the
 * original and passes both bitmaps on.
 */
package app.cutout.enhance4

import app.ai.model.EnhanceImageInfo
import app.bitmap3.BitmapHelper
import app.cutout.enhance2.BatchEnhanceImageCheckCallback
import app.cutout.enhance2.BatchEnhanceResultCallback
import app.exception.FileValidationException
import app.state.UiState

class BatchSingleEnhanceHandler(
    private val onDone: BatchEnhanceImageCheckCallback,
    private val mode: Int,
    private val onSuccess: BatchEnhanceResultCallback
) {
    suspend operator fun invoke(imageInfo: UiState<EnhanceImageInfo, Any?>) {
        when (imageInfo) {
            is UiState.Failure -> {
                // Passes true only when the cause is a FileValidationException, and false for any
                // other throwable.
                onDone.invoke(imageInfo.throwable is FileValidationException)
            }

            is UiState.Success -> {
                // If the value or either bitmap is missing, the handler returns silently and no
                // callback runs.
                val imageInfo = imageInfo.value ?: return
                val originBitmap = imageInfo.originalImageBitmap ?: return
                val enhanceBitmap = imageInfo.enhanceImageBitmap ?: return

                // Only the original is scaled by mode; the enhanced bitmap goes on as is.
                val bitmap = BitmapHelper.scaleBitmap(mode, originBitmap)
                onSuccess.invoke(bitmap to enhanceBitmap)
            }

            else -> Unit
        }
    }
}
