/*
 * Stores the text outline bitmap, which may be null, on the layer, updates its outline matrix, and
 * redraws the parent.
 */
package app.cutout.layer

import android.graphics.Bitmap

internal class TextOutlineSink(
    private val layerView: LayerRenderer
) : suspend (Bitmap?) -> Unit {
    override suspend fun invoke(bitmap: Bitmap?) {
        layerView.outlineBitmap = bitmap
        layerView.updateOutlineMatrix()
        layerView.parentView.invalidate()
    }
}
