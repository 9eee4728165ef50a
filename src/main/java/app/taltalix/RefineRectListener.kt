/*
 * Moves the refine layout with the layer rect, keeping it 16 dp below the rect's top and 8 dp in
 * from its right edge. Visibility changes are ignored.
 */
package app.taltalix

import android.content.res.Resources
import android.graphics.RectF
import android.view.ViewGroup
import androidx.core.view.updateLayoutParams
import app.cutout.internal.LayerUpdateListener
import com.melvovan.drararix.module.cutout.ui.ai_background.TaltaLixGeneratorActivity

/**
 * Places the refine layout at the top right corner of the layer rect.
 */
class RefineRectListener(private val activity: TaltaLixGeneratorActivity) : LayerUpdateListener {
    override fun onVisibilityChanged(isVisible: Boolean) {}
    override fun onRectChanged(rect: RectF, pictureRight: Int) {
        // An empty rect leaves the layout where it was.
        if (rect.isEmpty) return
        activity.binding.refineLayout.updateLayoutParams<ViewGroup.MarginLayoutParams> {
            topMargin = rect.top.toInt() + (Resources.getSystem().displayMetrics.density * 16 + 0.5f).toInt()
            // The right gap is measured from the picture's right edge. For example, pictureRight
            // 1000, rect.right 900 and density 2 give 100 + 16 = 116.
            rightMargin = (pictureRight - rect.right.toInt()) +
                (Resources.getSystem().displayMetrics.density * 8 + 0.5f).toInt()
        }
    }
}
