/*
 * Adapts a static helper to Function1: casts the argument to SupportSQLiteDatabase and returns
 * AutoClosingSupportSQLiteDatabase.a's result unchanged.
 */
package androidx.room.support;

import androidx.sqlite.db.SupportSQLiteDatabase;

import kotlin.jvm.functions.Function1;

public final class i implements Function1 {
    @Override
    public final Object invoke(Object obj) {
        return AutoClosingRoomOpenHelper.AutoClosingSupportSQLiteDatabase.a((SupportSQLiteDatabase) obj);
    }
}
