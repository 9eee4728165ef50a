/*
 * Stores a finished shadow bitmap on the layer, updates the shadow, and redraws the parent.
 */
package app.cutout.layer

import android.graphics.Bitmap

internal class ShadowBitmapSink(
    private val layerView: LayerRenderer
) : suspend (Bitmap) -> Unit {
    override suspend fun invoke(bitmap: Bitmap) {
        layerView.shadowBitmap = bitmap
        layerView.updateShadow()
        layerView.parentView.invalidate()
    }
}
