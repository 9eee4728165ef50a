/*
 * Runs one of two actions for a force-login activity, chosen by the kind code. Kind 0 casts the
 * activity to CutoutActivity and returns a new LayerAdapter whose callback is a DispatchLambda
 * bound to that activity with code 1. Any other kind casts it to PhotoEnhanceActivity and clears
 * its pendingTask. A mismatch between kind and activity type fails with ClassCastException.
 */
package app.cutout.callbacks;

import app.billing.DispatchLambda;
import app.cutout.LayerAdapter;
import com.melvovan.drararix.lib.base.common.base.BaseForceLoginActivity;
import com.melvovan.drararix.module.cutout.ui.cutout.CutoutActivity;
import com.melvovan.drararix.module.cutout.ui.enhance.PhotoEnhanceActivity;

import kotlin.jvm.functions.Function0;

import kotlin.Unit;

public final class ForceLoginTask implements Function0 {
    public final int kind;
    public final BaseForceLoginActivity activity;

    public ForceLoginTask(BaseForceLoginActivity baseForceLoginActivity, int i) {
        this.kind = i;
        this.activity = baseForceLoginActivity;
    }

    @Override
    public final Object invoke() {
        int i = this.kind;
        BaseForceLoginActivity baseForceLoginActivity = this.activity;
        switch (i) {
            case 0:
                CutoutActivity cutoutActivity = (CutoutActivity) baseForceLoginActivity;
                int index = CutoutActivity.DEFAULT_FROM;
                return new LayerAdapter(new DispatchLambda(cutoutActivity, 1));
            default:
                ((PhotoEnhanceActivity) baseForceLoginActivity).pendingTask = null;
                return Unit.INSTANCE;
        }
    }
}
