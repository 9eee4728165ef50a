/*
 * Draws the layer's text layout as a stroked outline into a bitmap padded by the outline offset,
 * blurs it when a radius of at least 1 is set, and emits it. When the layer has no text layout, it
 * emits null instead.
 */
package app.cutout.layer

import android.graphics.Bitmap
import android.graphics.Canvas
import android.graphics.Color
import android.graphics.Paint
import android.graphics.PorterDuff
import kotlinx.coroutines.flow.FlowCollector
import com.google.android.renderscript.Toolkit
import com.melvovan.drararix.module.cutout.data.OutlineInfo

internal class TextOutlineCollector(
    private val layerView: LayerRenderer,
    private val outlineInfo: OutlineInfo
) : suspend (FlowCollector<Bitmap?>) -> Unit {
    override suspend fun invoke(collector: FlowCollector<Bitmap?>) {
        val textLayout = layerView.textLayout
        if (textLayout != null) {
            // The bitmap is padded by the offset on each side. A 300 by 80 layout with an offset
            // of 10 gives a 320 by 100 bitmap.
            val bitmap = Bitmap.createBitmap(
                textLayout.width + (layerView.getOutlineOffset()) * 2,
                textLayout.height + (layerView.getOutlineOffset()) * 2,
                Bitmap.Config.ARGB_8888
            )
            Canvas(bitmap).apply {
                drawColor(Color.TRANSPARENT, PorterDuff.Mode.CLEAR)
                // Shifting by the offset places the text inside the padding, so strokes at the
                // edges are not clipped.
                translate(
                    layerView.getOutlineOffset().toFloat(),
                    layerView.getOutlineOffset().toFloat()
                )
                // This changes the layer's shared text paint, which stays in stroke style after
                // this call.
                layerView.getTextPaint().style = Paint.Style.STROKE
                layerView.getTextPaint().strokeWidth = outlineInfo.strokeWidth
                layerView.getTextPaint().color = outlineInfo.strokeColor
                textLayout.draw(this)
            }
            // The blur is skipped when the radius is below 1.
            collector.emit(
                if (outlineInfo.blurRadius.toInt() < 1) bitmap
                else Toolkit.blur(
                    bitmap,
                    outlineInfo.blurRadius.toInt()
                )
            )
        } else {
            // Emitting null lets the sink clear the stored outline when there is no text.
            collector.emit(null)
        }
    }
}
