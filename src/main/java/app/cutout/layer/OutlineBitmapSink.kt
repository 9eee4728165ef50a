/*
 * Stores a finished outline bitmap on the layer, updates the outline, and redraws the parent.
 */
package app.cutout.layer

import android.graphics.Bitmap

internal class OutlineBitmapSink(
    private val layerView: LayerRenderer
) : suspend (Bitmap) -> Unit {
    override suspend fun invoke(bitmap: Bitmap) {
        layerView.outlineBitmap = bitmap
        layerView.updateOutline()
        layerView.parentView.invalidate()
    }
}
