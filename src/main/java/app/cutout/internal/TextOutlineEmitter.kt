/*
 * Strokes the drawer's text layout into a new bitmap padded on every side, blurs it when the
 * radius allows, and emits it. When the drawer has no text layout, null is emitted.
 */
package app.cutout.internal

import android.graphics.Bitmap
import android.graphics.Canvas
import android.graphics.Color
import android.graphics.Paint
import android.graphics.PorterDuff
import com.google.android.renderscript.Toolkit
import com.melvovan.drararix.module.cutout.data.OutlineInfo
import kotlinx.coroutines.flow.FlowCollector

internal suspend inline fun FlowCollector<Bitmap?>.emitTextOutline(
    layerView: CutoutLayerDrawer,
    outlineInfo: OutlineInfo
) {
    val outlineBitmap = layerView.textLayout?.run {
        // A new bitmap is made on each call, sized to the layout plus padding on both sides. For
        // example, a 300x80 layout with padding 20 gives 340x120.
        val outlineBitmap = Bitmap.createBitmap(
            width + layerView.getOutlinePadding() * 2,
            height + layerView.getOutlinePadding() * 2,
            Bitmap.Config.ARGB_8888
        )

        val canvas = Canvas(outlineBitmap)
        canvas.drawColor(Color.TRANSPARENT, PorterDuff.Mode.CLEAR)
        // Offsets drawing by the padding so the stroke, which extends past the glyph edges, stays
        // within the bitmap.
        canvas.translate(
            layerView.getOutlinePadding().toFloat(),
            layerView.getOutlinePadding().toFloat()
        )
        // Changes the drawer's shared text paint, which stays in stroke style with these settings
        // after the call.
        layerView.getTextPaint().style = Paint.Style.STROKE
        layerView.getTextPaint().strokeWidth = outlineInfo.strokeWidth
        layerView.getTextPaint().color = outlineInfo.strokeColor
        draw(canvas)

        // Blurs with the radius truncated to an int and capped at the toolkit's
        // maximum of 25; a radius below one leaves the outline unblurred.
        val blurRadius = outlineInfo.blurRadius.toInt()
        if (blurRadius < 1) outlineBitmap else Toolkit.blur(
            outlineBitmap,
            blurRadius.coerceAtMost(25)
        )
    }

    // Emits the unblurred outline, its blurred copy, or null.
    emit(outlineBitmap)
}
