/*
 * Builds an alpha-only shadow of a bitmap, blurs it when a radius is given, and emits it. The
 * unblurred padded shadow is cached on the layer, so a change of radius blurs from the same base
 * without redrawing it.
 */
package app.cutout.layer

import android.graphics.Bitmap
import android.graphics.Canvas
import android.graphics.Color
import android.graphics.PorterDuff
import app.bitmap3.BitmapHelper
import kotlinx.coroutines.flow.FlowCollector
import com.google.android.renderscript.Toolkit

internal class ShadowBitmapCollector(
    private val layerView: LayerRenderer,
    private val bitmap: Bitmap,
    private val blurRadius: Int
) : suspend (FlowCollector<Bitmap>) -> Unit {
    override suspend fun invoke(collector: FlowCollector<Bitmap>) {
        System.currentTimeMillis()

        val shadowBitmap = layerView.shadowBitmapCache ?: run {
            // The 160-pixel margin on each side leaves room for the blur to spread past the
            // shape's edges.
            val shadowPadding = 160
            val shadowBitmap = BitmapHelper.createPaddedBitmap(
                bitmap.width, bitmap.height, shadowPadding * 2, shadowPadding
            )
            val outW = shadowBitmap.width
            val outH = shadowBitmap.height

            val outCav = Canvas(shadowBitmap)
            outCav.drawColor(Color.TRANSPARENT, PorterDuff.Mode.CLEAR)
            // The rect is inset by the margin on all sides. If the padded bitmap is 520 by 420,
            // the mask fills 160..360 by 160..260, which is the source's 200 by 100. The rect is
            // the layer's shared scratch rect.
            val shadowRect = layerView.tempRectF.apply {
                set(
                    shadowPadding.toFloat(),
                    shadowPadding.toFloat(),
                    (outW - shadowPadding).toFloat(),
                    (outH - shadowPadding).toFloat()
                )
            }
            // Only the source's alpha is drawn, so the shadow takes the shape of the image and not
            // its colours.
            outCav.drawBitmap(bitmap.extractAlpha(), null, shadowRect, null)
            layerView.shadowBitmapCache = shadowBitmap
            shadowBitmap
        }

        val blurredShadowBitmap =
            if (blurRadius > 0) {
                Toolkit.blur(shadowBitmap, blurRadius)
            } else {
                shadowBitmap
            }

        // The alpha is extracted again after blurring, so an alpha-only bitmap is emitted whether
        // or not the blur ran.
        val shadowOnlyBitmap = blurredShadowBitmap.extractAlpha()
        collector.emit(shadowOnlyBitmap)
    }
}
