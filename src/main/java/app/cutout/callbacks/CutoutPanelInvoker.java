/*
 * Cancels one of the menu view model's jobs and returns Unit: index 1 cancels secondaryJob, and
 * every other index, 0 and negative values included, cancels primaryJob.
 */
package app.cutout.callbacks;

import app.functional.Function0;
import com.melvovan.drararix.module.cutout.ui.cutout.CutoutActivity;
import kotlin.Unit;
import coroutine.CoroutineJob;

public final class CutoutPanelInvoker implements Function0 {

    public final int index;
    public final CutoutActivity activity;

    public CutoutPanelInvoker(final int index, final CutoutActivity activity) {
        this.index = index;
        this.activity = activity;
    }

    @Override
    public final Object invoke() {
        if (this.index == 1) {
            CoroutineJob coroutineJob = this.activity.getMenuViewModel().secondaryJob;
            // When the chosen job is null there is nothing to cancel and the call is skipped;
            // otherwise cancel gets a null cause.
            if (coroutineJob != null) {
                coroutineJob.cancel(null);
            }
        } else {
            CoroutineJob coroutineJob = this.activity.getMenuViewModel().primaryJob;
            if (coroutineJob != null) {
                coroutineJob.cancel(null);
            }
        }
        return Unit.INSTANCE;
    }
}
