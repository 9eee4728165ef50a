/*
 * Positions the preview screen's refine control against the image rect and shows or hides a menu
 * when visibility changes.
 */
package app.cutout.callbacks

import android.content.res.Resources
import android.graphics.RectF
import android.view.ViewGroup
import app.cutout.internal.LayerUpdateListener
import com.melvovan.drararix.module.cutout.ui.cutout.CutoutPreviewActivity

class PreviewRefineListener(
    private val activity: CutoutPreviewActivity
) : LayerUpdateListener {

    override fun onRectChanged(rect: RectF, parentWidth: Int) {
        with(activity) {
            val layoutParams = binding.refineLayout.layoutParams as ViewGroup.MarginLayoutParams
            // dp to px, rounded
            layoutParams.topMargin =
                rect.top.toInt() + (Resources.getSystem().displayMetrics.density * 16 + 0.5f).toInt()
            layoutParams.rightMargin =
                parentWidth - rect.right.toInt() + (Resources.getSystem().displayMetrics.density * 8 + 0.5f).toInt()
            binding.refineLayout.layoutParams = layoutParams
        }
    }

    override fun onVisibilityChanged(visible: Boolean) {
        with(activity) {
            if (visible) {
                // Showing displays the tips dialog in the menu; hiding passes 5 to the bottom
                // sheet behavior instead.
                showMenuFragment(tipsDialogLazy.value)
            } else {
                bottomSheetBehavior.i(5)
            }
        }
    }
}
