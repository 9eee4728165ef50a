package app.cutout.coroutine

import app.ai.model.ShadowCutoutResult
import app.cutout3.CutoutHelper

class CutoutTaskHandler : Function1<ShadowCutoutResult, Any?> {

    override fun invoke(result: ShadowCutoutResult): Any? {
        val cutoutHelper: CutoutHelper = CutoutHelper.getInstance()

        // The result's imageUri is passed as the bitmap argument, and the new layer is returned.
        val layer = cutoutHelper.createCutoutLayer(
            bitmap = result.imageUri,
            shadowCutoutResult = result
        )
        return layer
    }
}
