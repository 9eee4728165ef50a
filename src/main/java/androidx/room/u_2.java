/*
 * A stateless one-argument adapter that casts its argument to SQLiteStatement and returns
 * TriggerBasedInvalidationTracker.c applied to it.
 */
package androidx.room;

import androidx.sqlite.SQLiteStatement;

import app.functional.Function1;

public final class u_2 implements Function1 {
    @Override // app.functional.Function1
    public final Object invoke(Object obj) {
        return TriggerBasedInvalidationTracker.c((SQLiteStatement) obj);
    }

    public u_2() {
    }
}
