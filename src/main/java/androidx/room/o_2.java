/*
 * A stateless one-argument adapter that casts its argument to SQLiteStatement and returns
 * RoomRawQuery.a applied to it.
 */
package androidx.room;

import androidx.sqlite.SQLiteStatement;

import app.functional.Function1;

public final class o_2 implements Function1 {
    @Override // app.functional.Function1
    public final Object invoke(Object obj) {
        return RoomRawQuery.a((SQLiteStatement) obj);
    }

    public o_2() {
    }
}
