/*
 * Callback that sets the activity's cutoutRefreshJob field back to null and returns Unit, so the
 * field no longer holds a job.
 */
package app.cutout.callbacks;

import com.melvovan.drararix.module.cutout.ui.cutout.CutoutActivity;

public final class ClearCutoutRefAction implements cm.a_2 {
    public final CutoutActivity activity;

    public ClearCutoutRefAction(CutoutActivity cutoutActivity) {
        this.activity = cutoutActivity;
    }

    @Override
    public final Object invoke() {
        this.activity.cutoutRefreshJob = null;
        return kotlin.Unit.INSTANCE;
    }
}
