/*
 * Lazy initializer whose result depends on kind. Kind 0 builds a fill paint and gives a
 * ColorSelectionView a layer type with it. Kind 1 creates a MenuAdapter for a HomeFragment2. Any
 * other kind clears the activity's active dialog.
 */
package app.cutout.support

import android.graphics.Paint
import app.cutout.cache.PaintFactory
import app.home.adapter.MenuAdapter
import callback.FragmentCallback
import com.melvovan.drararix.module.cutout.ui.enhance.PhotoEnhancePreviewActivity
import com.melvovan.drararix.module.cutout.view.ColorSelectionView
import home.HomeFragment2

internal class ColorViewLazyProvider(private val owner: Any, private val kind: Int) : () -> Any? {
    /**
     * owner is cast to the type that each kind expects, so a mismatched owner and kind throws
     * ClassCastException.
     */
    override fun invoke(): Any? = when (kind) {
        0 -> (owner as ColorSelectionView).let {
            val paint = PaintFactory.createPaint(1, true)
            paint.style = Paint.Style.FILL
            // Layer type 1 is the software layer type. The same paint is handed to it and also
            // returned.
            it.setLayerType(1, paint)
            paint
        }

        1 -> (owner as HomeFragment2).let {
            MenuAdapter(it.requireContext(), FragmentCallback(it, 1))
        }

        else -> {
            (owner as PhotoEnhancePreviewActivity).activeDialog = null
            // This branch exists only for its side effect, so Unit is the result.
            Unit
        }
    }
}
