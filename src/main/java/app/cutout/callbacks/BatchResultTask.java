/*
 * Runnable that forwards a CutoutPanelCallback to the activity's adjustBottomLayout with the fixed
 * second argument 4.
 */
package app.cutout.callbacks;

import com.melvovan.drararix.module.cutout.ui.cutout.LorroVexActivity;
import cutout.callback.CutoutPanelCallback;

public final class BatchResultTask implements Runnable {

    public final LorroVexActivity activity;
    public final CutoutPanelCallback data;

    public BatchResultTask(final LorroVexActivity activity, final CutoutPanelCallback data) {
        this.activity = activity;
        this.data = data;
    }

    @Override
    public final void run() {
        LorroVexActivity lorroVexActivity = this.activity;
        CutoutPanelCallback cutoutPanelCallback = this.data;
        // A destroyed activity is skipped, so a run that happens after teardown never touches its
        // layout.
        if (lorroVexActivity.isDestroyed()) {
            return;
        } else {
            lorroVexActivity.adjustBottomLayout(cutoutPanelCallback, 4);
        }
    }
}
