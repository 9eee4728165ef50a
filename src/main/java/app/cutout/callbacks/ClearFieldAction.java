/*
 * Clears the activity's pending action when invoked and returns Unit, so it fits a Kotlin
 * no-argument function slot.
 */
package app.cutout.callbacks;

import com.melvovan.drararix.module.cutout.ui.cutout.CutoutActivity;

import kotlin.Unit;
import kotlin.jvm.functions.Function0;

public final class ClearFieldAction implements Function0 {
    public final CutoutActivity activity;

    public ClearFieldAction(final CutoutActivity activity) {
        this.activity = activity;
    }

    @Override
    public final Object invoke() {
        this.activity.pendingAction = null;
        return Unit.INSTANCE;
    }
}
