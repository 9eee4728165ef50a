/*
 * Adapts two no-argument callbacks to a Kotlin Function0, choosing the behavior by the kind code
 * stored at construction. Kind 0 treats the target as a CutoutActivity and calls onActionConfirmed
 * on it. Every other kind treats the target as a HomeFragment and sets its aiRemovePendingFlag, so
 * passing the wrong target type for a kind fails with ClassCastException.
 */
package app.cutout.callbacks;

import com.melvovan.drararix.module.cutout.ui.cutout.CutoutActivity;

import kotlin.jvm.functions.Function0;

import home.HomeFragment;

import kotlin.Unit;

public final class ActionDispatcher implements Function0 {
    public final int kind;
    public final Object target;

    public ActionDispatcher(Object obj, int i) {
        this.kind = i;
        this.target = obj;
    }

    @Override
    public final Object invoke() {
        int i = this.kind;
        Object obj = this.target;
        switch (i) {
            case 0:
                CutoutActivity cutoutActivity = (CutoutActivity) obj;
                int index = CutoutActivity.DEFAULT_FROM;
                cutoutActivity.onActionConfirmed();
                return Unit.INSTANCE;
            default:
                ((HomeFragment) obj).aiRemovePendingFlag = true;
                return Unit.INSTANCE;
        }
    }
}
