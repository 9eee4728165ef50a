package app.cutout.enhance3

import app.cutout4.ElleRexData
import kotlinx.coroutines.CoroutineScope

// Reads the panel's picture (the original under its results) and hands it, with the item's degrees, to the enhance
// callback, so each option is made from the same picture.
internal class EnhanceBitmapCoroutine(
    private val layout: EnhanceBeautyLayout,
    private val info: ElleRexData
) : suspend (CoroutineScope) -> Unit {

    /**
     * The callback runs only if a bitmap loads; on null it is skipped and the caller gets no
     * result.
     */
    override suspend fun invoke(scope: CoroutineScope) {
        val bitmap = layout.binding.imageEnhanceView.currentImageInfo?.originalImageBitmap

        if (bitmap != null) {
            layout.enhanceCallback.invoke(
                bitmap,
                info.retouchDegree,
                info.whiteningDegree
            )
        }
    }
}
