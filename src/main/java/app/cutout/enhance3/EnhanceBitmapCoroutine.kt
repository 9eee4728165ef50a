package app.cutout.enhance3

import app.cutout4.ElleRexData
import kotlinx.coroutines.CoroutineScope

// Reads the current bitmap of the enhance view and hands it, with the item's degrees, to the enhance callback.
internal class EnhanceBitmapCoroutine(
    private val layout: EnhanceBeautyLayout,
    private val info: ElleRexData
) : suspend (CoroutineScope) -> Unit {

    /**
     * The callback runs only if a bitmap loads; on null it is skipped and the caller gets no
     * result.
     */
    override suspend fun invoke(scope: CoroutineScope) {
        val bitmap = layout.binding.imageEnhanceView.getResultBitmap(false)

        if (bitmap != null) {
            layout.enhanceCallback.invoke(
                bitmap,
                info.retouchDegree,
                info.whiteningDegree
            )
        }
    }
}
