/*
 * Runnable that shows the activity's background fragment through showFragment with arguments 4 and
 * false, unless the activity is destroyed. DelayedMenuTask schedules it after collapsing the
 * sheet.
 */
package app.cutout.callbacks;

import com.melvovan.drararix.module.cutout.ui.cutout.CutoutActivity;

public final class ShowBackgroundFragmentTask implements Runnable {
    public final CutoutActivity activity;

    public ShowBackgroundFragmentTask(CutoutActivity cutoutActivity) {
        this.activity = cutoutActivity;
    }

    @Override
    public final void run() {
        CutoutActivity cutoutActivity = this.activity;
        if (cutoutActivity.isDestroyed()) return;
        cutoutActivity.showFragment(4, cutoutActivity.getBackgroundFragment(), false);
    }
}
