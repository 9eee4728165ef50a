/*
 * Passes the stored value and then 4 to the activity's menu behavior. It then schedules a
 * DelegateRunnable with argument 2 on the root view 356 ms later.
 */
package app.cutout.callbacks;

import com.melvovan.drararix.module.cutout.databinding.CutoutActivityBinding;
import com.melvovan.drararix.module.cutout.ui.cutout.CutoutActivity;

import app.callbacks.DelegateRunnable;

public final class CutoutMenuRefreshRunnable implements Runnable {
    public final CutoutActivity activity;
    public final int value;

    public CutoutMenuRefreshRunnable(final int value, final CutoutActivity activity) {
        this.activity = activity;
        this.value = value;
    }

    @Override
    public final void run() {
        CutoutActivity activity = this.activity;
        activity.getMenuBehavior().h(this.value);
        // The delayed task goes onto the root view's message queue, so it runs after both behavior
        // calls have returned.
        activity.getMenuBehavior().i(4);
        ((CutoutActivityBinding) activity.getBinding()).getRoot().postDelayed(new DelegateRunnable(activity, 2), 356L);
    }
}
