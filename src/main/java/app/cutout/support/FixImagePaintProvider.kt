/*
 * Builds the brush paint for a fix image view: a round-capped stroke in the view's brush color at
 * the time of the call, which replaces the pixels it covers instead of blending with them.
 */
package app.cutout.support

import android.content.res.Resources
import android.graphics.Paint
import android.graphics.PorterDuff
import android.graphics.PorterDuffXfermode
import app.cutout.cache.PaintFactory
import com.melvovan.drararix.module.cutout.view.FixImageView

class FixImagePaintProvider(
    val fixImageView: FixImageView,
) : Function0<Any?> {
    override fun invoke(): Any? =
        PaintFactory.create(1, true).apply {
            color = fixImageView.brushColor
            isFilterBitmap = true
            style = Paint.Style.STROKE
            strokeCap = Paint.Cap.ROUND
            strokeJoin = Paint.Join.ROUND
            // At a display density of 2 this gives 60.5 px.
            strokeWidth = Resources.getSystem().displayMetrics.density * 30 + 0.5f
            xfermode = PorterDuffXfermode(PorterDuff.Mode.SRC)
        }
}
