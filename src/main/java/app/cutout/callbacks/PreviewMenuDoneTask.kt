package app.cutout.callbacks

import com.google.android.material.bottomsheet.BottomSheetBehavior
import com.melvovan.drararix.module.cutout.ui.cutout.CutoutPreviewActivity

/**
 * Posted when a panel of the preview's menu sheet is done: the canvas redraws and the sheet hides,
 * unless the activity is destroyed.
 */
class PreviewMenuDoneTask(private val activity: CutoutPreviewActivity) : Runnable {
    override fun run() {
        // The posted task can run after the activity is gone, so views are touched only while it
        // is alive.
        if (!activity.isDestroyed) {
            activity.binding.transformView.invalidate()
            activity.bottomSheetBehavior.setState(BottomSheetBehavior.STATE_HIDDEN)
        }
    }
}
