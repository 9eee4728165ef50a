/*
 * Runnable that sets the function sheet's peek height, collapses the sheet, then schedules
 * ShowBackgroundFragmentTask on the root view so the background fragment appears once the collapse
 * has had time to run.
 */
package app.cutout.callbacks;

import com.google.android.material.bottomsheet.BottomSheetBehavior;
import com.melvovan.drararix.module.cutout.ui.cutout.CutoutActivity;

public final class DelayedMenuTask implements Runnable {
    public final CutoutActivity activity;
    public final int peekHeight;

    public DelayedMenuTask(int peekHeight, CutoutActivity cutoutActivity) {
        this.activity = cutoutActivity;
        this.peekHeight = peekHeight;
    }

    @Override
    public final void run() {
        CutoutActivity cutoutActivity = this.activity;
        // The peek height is set before the state change so the collapse settles at the new
        // height.
        cutoutActivity.getFunctionBehavior().setPeekHeight(this.peekHeight);
        // The background fragment is shown 356 ms after the sheet is collapsed.
        cutoutActivity.getFunctionBehavior().setState(BottomSheetBehavior.STATE_COLLAPSED);
        cutoutActivity.getBinding().getRoot().postDelayed(new ShowBackgroundFragmentTask(cutoutActivity), 356L);
    }
}
