package androidx.room;

import app.functional.Function0;

/**
 * Stateless supplier that returns whatever the tracker's b method returns.
 */
public final class z_2 implements Function0 {
    @Override // app.functional.Function0
    public final Object invoke() {
        return TriggerBasedInvalidationTracker.b();
    }

    public z_2() {
    }
}
