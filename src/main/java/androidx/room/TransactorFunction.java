/*
 * Function form of TransactorKt.a: casts its argument to SQLiteStatement and returns that method's
 * result for it.
 */
package androidx.room;

import androidx.sqlite.SQLiteStatement;

import kotlin.jvm.functions.Function1;

public final class TransactorFunction implements Function1 {
    @Override // functions.Function1
    public final Object invoke(Object obj) {
        SQLiteStatement it = (SQLiteStatement) obj;
        return TransactorKt.a(it);
    }
}
