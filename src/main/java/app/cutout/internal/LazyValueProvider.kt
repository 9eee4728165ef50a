/*
 * Builds one of three values on demand as a no-argument function, choosing the value and the
 * expected target type from an integer kind.
 */
package app.cutout.internal

import android.graphics.Paint
import androidx.appcompat.content.res.AppCompatResources
import androidx.core.graphics.drawable.toBitmap
import app.cutout.cache.PaintFactory
import app.edit.ImageEditResult
import app.render.GlRenderer
import com.melvovan.drararix.lib.base.R
import com.melvovan.drararix.lib.base.view.ShadowLayout

internal class LazyValueProvider(
    private val target: Any,
    private val kind: Int
) : Function0<Any?> {
    // kind selects which lazily created value is built for the target.
    override fun invoke(): Any? = when (kind) {
        // Kind 0 loads the copy icon through the drawer's parent view context and turns it into a
        // bitmap, or yields null if the drawable can't be loaded.
        0 -> {
            val view = target as CutoutLayerDrawer
            AppCompatResources.getDrawable(view.parentView.context, R.drawable.ic_copy)
                ?.toBitmap()
        }
        // Kind 1 pairs the renderer's current output bitmap with its image info.
        1 -> {
            val renderer = target as GlRenderer
            ImageEditResult(renderer.outputBitmap, renderer.imageInfo)
        }
        else -> {
            val layout = target as ShadowLayout
            PaintFactory.createPaint(1, true).apply {
                color = layout.strokeColor
                style = Paint.Style.STROKE
                strokeWidth = layout.strokeWidth
            }
        }
    }
}
