/*
 * Deferred task that shows the message captured at construction in the cutout activity's message
 * fragment.
 */
package app.cutout.callbacks;

import com.melvovan.drararix.module.cutout.ui.cutout.CutoutActivity;

public final class CutoutLabelRunnable implements Runnable {
    public final CutoutActivity activity;
    public final String message;

    public CutoutLabelRunnable(CutoutActivity cutoutActivity, String str) {
        this.activity = cutoutActivity;
        this.message = str;
    }

    @Override
    public final void run() {
        int i = CutoutActivity.DEFAULT_FROM;
        CutoutActivity cutoutActivity = this.activity;
        // If the fragment is not added when the task runs, the message is dropped rather than kept
        // for later.
        if (cutoutActivity.getMessageFragment().isAdded()) {
            cutoutActivity.getMessageFragment().showMessage(this.message);
        }
    }
}
