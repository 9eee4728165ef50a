/*
 * Kind 0 builds a black TextPaint for a LayerRenderer, sized at 30 dp (60.5 px at density 2), with
 * the layer's asset font if one is set; other kinds run ShowPanelAction.
 */
package app.cutout.layer

import android.content.res.Resources
import android.graphics.Color
import android.graphics.Paint
import android.graphics.Typeface
import android.text.TextPaint
import app.cutout.enhance.SaveDialogFragment
import app.cutout.enhance.ShowPanelAction

class TextPaintFactory(val target: Any, val kind: Int) : Function0<Any?> {
    override fun invoke(): Any? = when (kind) {
        0 -> TextPaint(Paint.ANTI_ALIAS_FLAG).apply {
            isDither = true
            color = Color.BLACK
            textSize = 30 * Resources.getSystem().displayMetrics.density + 0.5f
            (target as LayerRenderer).layer.textInfo?.assetsFont?.let {
                typeface = Typeface.createFromAsset(target.parentView.context.assets, it)
            }
        }

        else -> ShowPanelAction(target as SaveDialogFragment<*>).invoke()
    }
}
