/*
 * Runnable whose type code selects one of two jobs on an untyped target. Type 0 resets the cutout
 * activity's selectedPosition to -1 unless the activity is destroyed. Any other type hands the
 * UseCase to its own executor, wrapped in a UseCaseCallback.
 */
package app.cutout.callbacks;

import com.melvovan.drararix.module.cutout.ui.cutout.CutoutActivity;

import app.injection.UseCase;
import injection.UseCaseCallback;

public final class MultiTask implements Runnable {
    public final int type;
    public final Object target;

    public MultiTask(Object obj, int i) {
        this.type = i;
        this.target = obj;
    }

    @Override
    public final void run() {
        int i = this.type;
        Object obj = this.target;
        // Type 0 needs a CutoutActivity target and every other type needs a UseCase; a mismatch
        // throws ClassCastException.
        switch (i) {
            case 0:
                CutoutActivity cutoutActivity = (CutoutActivity) obj;
                int i2 = CutoutActivity.DEFAULT_FROM;
                if (cutoutActivity.isDestroyed()) return;
                cutoutActivity.selectedPosition = -1;
                return;
            default:
                UseCase useCase = (UseCase) obj;
                useCase.executor.execute(new UseCaseCallback(useCase));
                return;
        }
    }
}
