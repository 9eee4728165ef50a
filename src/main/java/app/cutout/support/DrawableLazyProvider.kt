/*
 * Kind-keyed lazy initializer. Kind 0 delegates to ColorPickerDrawableProvider with a Context.
 * Kind 1 loads the edit icon as a bitmap. Kind 2 clears the enhance activity's active popup. Any
 * other kind returns a ShadowLayout fill paint with no shadow layer.
 */
package app.cutout.support

import android.content.Context
import androidx.appcompat.content.res.AppCompatResources
import androidx.core.graphics.drawable.toBitmap
import app.cutout.cache.PaintFactory
import app.cutout.internal.CutoutLayerDrawer
import com.melvovan.drararix.lib.base.R as BaseR
import com.melvovan.drararix.lib.base.view.ShadowLayout
import com.melvovan.drararix.module.cutout.R
import com.melvovan.drararix.module.cutout.ui.enhance.PhotoEnhanceActivity

internal class DrawableLazyProvider(private val owner: Any, private val kind: Int) : () -> Any? {
    override fun invoke(): Any? = when (kind) {
        0 -> ColorPickerDrawableProvider(owner as Context).invoke()

        // Yields null when the icon drawable cannot be resolved.
        1 -> AppCompatResources.getDrawable(
            (owner as CutoutLayerDrawer).parentView.context, BaseR.drawable.ic_edit
        )?.toBitmap()

        2 -> {
            (owner as PhotoEnhanceActivity).activePopup = null
            Unit
        }

        else -> (owner as ShadowLayout).let {
            val paint = PaintFactory.createPaint(1, true)
            // Only the layout's background colour is applied here; no shadow layer is set.
            paint.color = it.bgColor
            paint
        }
    }
}
