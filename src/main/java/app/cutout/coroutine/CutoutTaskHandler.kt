package app.cutout.coroutine

import app.ai.model.ShadowCutoutResult
import app.cutout3.CutoutHelper

class CutoutTaskHandler : Function1<ShadowCutoutResult, Any?> {

    override fun invoke(result: ShadowCutoutResult): Any? {
        val cutoutHelper: CutoutHelper = CutoutHelper.instance
        // A result without its image has no layer.
        val imageUri = result.imageUri ?: return null

        // The new layer is made from the result's image and returned.
        val layer = cutoutHelper.createCutoutLayerWithDefaults(
            imageUri = imageUri,
            shadowResult = result
        )
        return layer
    }
}
