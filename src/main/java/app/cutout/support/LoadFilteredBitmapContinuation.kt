/*
 * Suspend callback that hands a filtered bitmap to the owner's fixImageView as its background,
 * keyed by the enhanceImageKey of the supplied EnhanceImageInfo.
 */
package app.cutout.support

import android.graphics.Bitmap
import app.ai.model.EnhanceImageInfo

internal class LoadFilteredBitmapContinuation(
    private val owner: EnhanceAiEraserLayout,
    private val listener: EnhanceImageInfo
) : suspend (Bitmap) -> Unit {
    override suspend fun invoke(filtered: Bitmap) {
        owner.binding.fixImageView.setBackgroundBitmap(filtered, listener.enhanceImageKey, true)
    }
}
