package app.cutout.callbacks

import com.google.android.material.bottomsheet.BottomSheetBehavior
import com.melvovan.drararix.module.cutout.ui.cutout.CutoutPreviewActivity

/**
 * Posted when the preview's colour picker is done: the background the picker outlined is no longer
 * selected and the menu sheet hides.
 */
class PreviewSheetCloseTask(private val activity: CutoutPreviewActivity) : Runnable {
    override fun run() {
        // The activity may already be destroyed when this runs; the work is skipped then.
        if (activity.isDestroyed) return
        activity.binding.transformView.clearSelection()
        activity.bottomSheetBehavior.setState(BottomSheetBehavior.STATE_HIDDEN)
    }
}
