/*
 * Draws a stroked outline of a layer's bitmap into a padded bitmap and emits it, blurred when a
 * blur radius is set. The padded bitmap and the native outline path are built once and cached on
 * the layer, so later calls reuse them. The shared scratch matrix maps the path into the area
 * inside the padding.
 */
package app.cutout.layer

import android.graphics.Bitmap
import android.graphics.Canvas
import android.graphics.Color
import android.graphics.Paint
import android.graphics.Path
import android.graphics.PorterDuff
import app.bitmap3.BitmapHelper
import kotlinx.coroutines.flow.FlowCollector
import com.google.android.renderscript.Toolkit
import com.melvovan.drararix.libnative.NativeLib
import com.melvovan.drararix.module.cutout.data.OutlineInfo

internal class OutlineBitmapCollector(
    private val layerView: LayerRenderer,
    private val bitmap: Bitmap,
    private val outlineInfo: OutlineInfo
) : suspend (FlowCollector<Bitmap>) -> Unit {
    override suspend fun invoke(collector: FlowCollector<Bitmap>) {
        val matrix = layerView.tempMatrix

        // The padded bitmap is sized from the first source bitmap only; later calls reuse it as
        // is.
        val outlineBitmap = layerView.textOutlineBitmap ?: BitmapHelper.createPaddedBitmap(
            bitmap.width, bitmap.height, 1024, layerView.getOutlineOffset().toInt()
        ).also { layerView.textOutlineBitmap = it }

        // The inner area is the padded size minus the outline offset on both sides. If the bitmap
        // is 240 wide and the offset is 20, the inner width is 200.
        val innerWidth = outlineBitmap.width - layerView.getOutlineOffset() * 2
        val innerHeight = outlineBitmap.height - layerView.getOutlineOffset() * 2

        val path = layerView.outlinePath ?: NativeLib.getBitmapOutlinePathNative(bitmap).also {
            layerView.outlinePath = it
        }

        // Scale first and translate second, so the offset is applied in output pixels. A 100-wide
        // source with a 200-wide inner area is scaled by 2, then shifted 20 right.
        matrix.setScale(
            innerWidth.toFloat() / bitmap.width,
            innerHeight.toFloat() / bitmap.height
        )
        matrix.postTranslate(
            layerView.getOutlineOffset().toFloat(),
            layerView.getOutlineOffset().toFloat()
        )
        // The transform is applied to a copy, so the cached path keeps its source coordinates for
        // the next call.
        val outlinePath = Path(path).apply {
            transform(matrix)
        }

        Canvas(outlineBitmap).let {
            // The cached bitmap is reused, so the previous stroke has to be cleared before drawing
            // again.
            it.drawColor(Color.TRANSPARENT, PorterDuff.Mode.CLEAR)
            // This changes the layer's shared handle paint, which keeps these stroke settings
            // after the call.
            layerView.getHandlePaint().style = Paint.Style.STROKE
            layerView.getHandlePaint().strokeWidth = outlineInfo.strokeWidth
            layerView.getHandlePaint().color = outlineInfo.strokeColor
            it.drawPath(outlinePath, layerView.getHandlePaint())
        }
        // The radius is truncated, so a radius such as 0.7 becomes 0 and the unblurred bitmap is
        // emitted.
        val resultBitmap = if (outlineInfo.blurRadius.toInt() > 0) {
            Toolkit.blur(
                outlineBitmap,
                outlineInfo.blurRadius.toInt()
            )
        } else {
            outlineBitmap
        }
        collector.emit(resultBitmap)
    }
}
