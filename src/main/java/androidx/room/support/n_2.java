/*
 * Wraps AutoClosingSupportSQLiteStatement.h as a Function1, casting the argument to
 * SupportSQLiteStatement; any other type throws ClassCastException.
 */
package androidx.room.support;

import androidx.sqlite.db.SupportSQLiteStatement;

import kotlin.jvm.functions.Function1;

public final class n_2 implements Function1 {
    @Override
    public final Object invoke(Object obj) {
        return AutoClosingRoomOpenHelper.AutoClosingSupportSQLiteStatement.h((SupportSQLiteStatement) obj);
    }
}
