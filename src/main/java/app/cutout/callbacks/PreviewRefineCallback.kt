/*
 * Keeps the refine layout pinned to the transform rect and switches the bottom area when the
 * eraser mode changes.
 */
package app.cutout.callbacks

import android.content.res.Resources
import android.graphics.RectF
import android.view.ViewGroup
import com.google.android.material.bottomsheet.BottomSheetBehavior
import com.melvovan.drararix.module.cutout.ui.cutout.CutoutPreviewActivity
import app.cutout.layer.TransformListener
import app.cutout.watermark.RemoveWatermarkFragment

class PreviewRefineCallback(private val activity: CutoutPreviewActivity) : TransformListener {
    override fun onRectChanged(rect: RectF, offsetTop: Int) {
        val binding = activity.binding
        val marginLayoutParams = binding.refineLayout.layoutParams as ViewGroup.MarginLayoutParams
        // Rect top plus 16 dp in pixels; e.g. top 100 at density 3 gives 100 + 48 = 148.
        marginLayoutParams.topMargin = rect.top.toInt() + (16f * Resources.getSystem().getDisplayMetrics().density + 0.5f).toInt()
        // Distance from the rect's right edge to offsetTop, plus 8 dp; e.g. 1080 - 1000 + 24 = 104
        // at density 3.
        marginLayoutParams.rightMargin = offsetTop - rect.right.toInt() + (8f * Resources.getSystem().getDisplayMetrics().density + 0.5f).toInt()
        binding.refineLayout.layoutParams = marginLayoutParams
    }

    override fun onModeChanged(useFgEraser: Boolean) {
        if (useFgEraser) {
            // featureSheet must hold a RemoveWatermarkFragment, or the cast throws.
            val fragment = activity.featureSheet.value as RemoveWatermarkFragment
            activity.showFragment(fragment)
        } else {
            activity.bottomSheetBehavior.setState(BottomSheetBehavior.STATE_HIDDEN)
        }
    }
}
