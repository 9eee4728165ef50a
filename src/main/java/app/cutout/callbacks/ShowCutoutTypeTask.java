/*
 * Runnable that opens the cutout activity's menu sheet for the captured menu type, with arguments
 * 4 and true, unless the activity has already been destroyed by the time the posted task runs.
 */
package app.cutout.callbacks;

import com.melvovan.drararix.module.cutout.ui.cutout.CutoutActivity;

import menu.ClearClickListener;

public final class ShowCutoutTypeTask implements Runnable {
    public final CutoutActivity activity;
    public final ClearClickListener menuType;

    public ShowCutoutTypeTask(CutoutActivity cutoutActivity, ClearClickListener clearClickListener) {
        this.activity = cutoutActivity;
        this.menuType = clearClickListener;
    }

    @Override
    public final void run() {
        int i = CutoutActivity.DEFAULT_FROM;
        CutoutActivity cutoutActivity = this.activity;
        if (cutoutActivity.isDestroyed()) return;
        cutoutActivity.showMenuSheet(this.menuType, 4, true);
    }
}
