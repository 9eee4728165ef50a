/*
 * A zero-argument callback whose kind code picks the branch: kind 0 returns
 * TriggerBasedInvalidationTracker.a(), and any other kind returns Unit with no further effect.
 */
package androidx.room;

import app.functional.Function0;

import com.melvovan.drararix.module.main.ui.main.MainActivity;

import kotlin.Unit;

public final class w_2 implements Function0 {
    @Override // app.functional.Function0
    public final Object invoke() {
        int kind = this.a;
        // Only 0 is matched exactly, so values such as 1 or -1 both take the Unit branch.
        switch (kind) {
            case 0:
                return TriggerBasedInvalidationTracker.a();
            default:
                int defaultState = MainActivity.DEFAULT_STATE;
                return Unit.INSTANCE;
        }
    }

    public final int a;

    public w_2(int kind) {
        this.a = kind;
    }
}
