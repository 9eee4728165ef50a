package app.cutout.support

import android.graphics.Paint
import android.text.TextPaint
import com.melvovan.drararix.module.cutout.view.CutoutLayerPreviewView

/**
 * The paint a layer preview writes a text layer's text with, in the view's text colour and size.
 */
class LayerTextPaintProvider(private val view: CutoutLayerPreviewView) : () -> TextPaint {
    override fun invoke(): TextPaint {
        // This is a new TextPaint on each call, so textColor and textSize are read at call time.
        val paint = TextPaint(Paint.ANTI_ALIAS_FLAG)
        paint.isDither = true
        paint.color = view.textColor
        paint.style = Paint.Style.FILL
        paint.textSize = view.textSize
        return paint
    }
}
