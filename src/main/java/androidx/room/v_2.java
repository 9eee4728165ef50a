/*
 * A stateless zero-argument adapter that returns whatever TriggerBasedInvalidationTracker.d
 * produces.
 */
package androidx.room;

import app.functional.Function0;

public final class v_2 implements Function0 {
    @Override // app.functional.Function0
    public final Object invoke() {
        return TriggerBasedInvalidationTracker.d();
    }

    public v_2() {
    }
}
