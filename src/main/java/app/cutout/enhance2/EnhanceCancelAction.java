/*
 * Cancels one of the enhance screen's coroutine jobs held by its view model, choosing which one
 * from kind and the screen's enhanceType.
 */
package app.cutout.enhance2;

import app.functional.Function0;
import com.melvovan.drararix.module.cutout.ui.enhance.PhotoEnhanceActivity;
import kotlin.Unit;
import kotlinx.coroutines.Job;

public final class EnhanceCancelAction implements Function0 {
    public final int kind;
    public final PhotoEnhanceActivity activity;


    public EnhanceCancelAction(int kind, PhotoEnhanceActivity activity) {
        this.kind = kind;
        this.activity = activity;
    }

    @Override
    public final Object invoke() {
        int kind = this.kind;
        PhotoEnhanceActivity activity = this.activity;
        Job job;
        // Kind 1 cancels the load job. Any other kind cancels the alternate enhance job when
        // enhanceType is 2, and the regular enhance job otherwise. A job that has not been set is
        // skipped, so no exception is thrown.
        if (kind == 1) {
            int mode = PhotoEnhanceActivity.MODE_NONE;
            job = activity.getEnhanceViewModel().loadJob;
            if (job != null) {
                job.cancel(null);
            }
        } else if (activity.enhanceType == 2) {
            job = activity.getEnhanceViewModel().alternateEnhanceJob;
            if (job != null) {
                job.cancel(null);
            }
        } else {
            job = activity.getEnhanceViewModel().enhanceJob;
            if (job != null) {
                job.cancel(null);
            }
        }

        return Unit.INSTANCE;
    }
}
