/*
 * Realigns the extender screen's tab indicator with its current equal-ratio mode when run.
 */
package app.cutout.extender;

import com.melvovan.drararix.module.cutout.ui.extender.AIExtenderActivity;

public final class ReloadRunnable implements Runnable {
    public final AIExtenderActivity activity;

    public ReloadRunnable(AIExtenderActivity aIExtenderActivity) {
        this.activity = aIExtenderActivity;
    }

    @Override // java.lang.Runnable
    public final void run() {
        AIExtenderActivity aIExtenderActivity = this.activity;
        // The mode is read inside run, so a change made between posting and running is the one
        // applied.
        aIExtenderActivity.moveTabIndicator(aIExtenderActivity.getEqualRatioMode(), false);
    }
}
