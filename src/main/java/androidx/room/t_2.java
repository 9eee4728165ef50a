/*
 * A stateless one-argument adapter that casts its argument to SQLiteStatement and returns what
 * TransactorKt.a gives for it.
 */
package androidx.room;

import androidx.sqlite.SQLiteStatement;

import app.functional.Function1;

public final class t_2 implements Function1 {
    @Override // app.functional.Function1
    public final Object invoke(Object obj) {
        return TransactorKt.a((SQLiteStatement) obj);
    }

    public t_2() {
    }
}
