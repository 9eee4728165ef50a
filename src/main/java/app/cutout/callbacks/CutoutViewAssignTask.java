/*
 * Stores the given view as the activity's currentSheetView and resets currentSheetIndex to -1,
 * doing nothing once the activity is destroyed.
 */
package app.cutout.callbacks;

import android.view.View;

import com.melvovan.drararix.module.cutout.ui.cutout.CutoutActivity;

public final class CutoutViewAssignTask implements Runnable {
    public final CutoutActivity activity;
    public final View view;
    public CutoutViewAssignTask(final CutoutActivity activity, final View view) {
        this.activity = activity;
        this.view = view;
    }

    @Override
    public final void run() {
        CutoutActivity cutoutActivity = this.activity;
        View view = this.view;
        if (cutoutActivity.isDestroyed()) {
            return;
        }
        cutoutActivity.currentSheetView = view;
        // Both fields change together after the destroyed check, so a skipped run leaves the
        // previous view and index in place.
        cutoutActivity.currentSheetIndex = -1;
    }
}
