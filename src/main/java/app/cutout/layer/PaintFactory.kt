/*
 * Builds on demand either a shadowed label Paint for a LayerItem or one of two screen reset
 * actions, depending on kind.
 */
package app.cutout.layer

import android.content.res.Resources
import android.graphics.Paint
import androidx.core.content.ContextCompat
import app.cutout.callbacks.ActiveDialogReset
import app.cutout.support.FilterLayoutClearAction
import com.melvovan.drararix.lib.base.R
import com.melvovan.drararix.module.cutout.ui.cutout.CutoutActivity
import com.melvovan.drararix.module.cutout.ui.enhance.PhotoEnhanceActivity

/**
 * Kind 0 builds the label paint. Kind 1 clears the editor's activeDialog, kinds above 1 forget the
 * enhance screen's closed filter panel; both return Unit.
 */
class PaintFactory(val target: Any, val kind: Int) : Function0<Any?> {
    /**
     * The target is cast to the type the kind expects, so a mismatched target throws
     * ClassCastException.
     */
    override fun invoke(): Any? = when (kind) {
        // -1 is opaque white as an ARGB int.
        0 -> Paint(Paint.ANTI_ALIAS_FLAG).apply {
            isDither = true
            color = -1
            isFilterBitmap = true
            // Converts 14 dp to pixels, with 0.5 added as a rounding offset; at density 3 this
            // gives 42.5 px.
            textSize = 14 * Resources.getSystem().displayMetrics.density + 0.5f
            // The shadow has a 2 dp blur radius (6.5 px at density 3) and no offset, and its
            // colour is read through the layer's parent view context.
            setShadowLayer(
                2 * Resources.getSystem().displayMetrics.density + 0.5f,
                0.0f,
                0.0f,
                ContextCompat.getColor((target as LayerItem).parentView.context, R.color.colorCC000000)
            )
        }

        1 -> ActiveDialogReset(target as CutoutActivity).invoke()

        else -> FilterLayoutClearAction(target as PhotoEnhanceActivity).invoke()
    }
}
