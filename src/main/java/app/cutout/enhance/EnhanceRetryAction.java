package app.cutout.enhance;

import com.melvovan.drararix.module.cutout.ui.enhance.PhotoEnhanceActivity;

import kotlin.jvm.functions.Function0;
import kotlin.Unit;
import kotlinx.coroutines.Job;

/**
 * Cancels one job of the activity's view model. Which job depends on kind and enhanceMode.
 */
public final class EnhanceRetryAction implements Function0 {
    public final int kind;

    public final PhotoEnhanceActivity activity;

    public EnhanceRetryAction(int kind, PhotoEnhanceActivity activity) {
        this.kind = kind;
        this.activity = activity;
    }

    public final Object invoke() {
        int kind = this.kind;
        PhotoEnhanceActivity photoEnhanceActivity = this.activity;
        // Kind 1 always targets auxJob whatever the enhanceMode. Other kinds cancel
        // secondEnhanceJob in mode 2 and enhanceJob otherwise.
        if (kind == 1) {
            int i = PhotoEnhanceActivity.DEFAULT_FLAG;
            Job auxJob = photoEnhanceActivity.getViewModel().auxJob;
            // The job may not exist yet; null is skipped.
            if (auxJob != null) {
                auxJob.cancel(null);
            }
        } else if (photoEnhanceActivity.enhanceMode == 2) {
            Job secondEnhanceJob = photoEnhanceActivity.getViewModel().secondEnhanceJob;
            if (secondEnhanceJob != null) {
                secondEnhanceJob.cancel(null);
            }
        } else {
            Job enhanceJob = photoEnhanceActivity.getViewModel().enhanceJob;
            if (enhanceJob != null) {
                enhanceJob.cancel(null);
            }
        }

        return Unit.INSTANCE;
    }
}
