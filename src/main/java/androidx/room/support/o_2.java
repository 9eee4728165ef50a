/*
 * Function1 bridge that casts its argument to SupportSQLiteStatement and returns whatever
 * AutoClosingSupportSQLiteStatement.b gives back for it.
 */
package androidx.room.support;

import androidx.sqlite.db.SupportSQLiteStatement;

import kotlin.jvm.functions.Function1;

public final class o_2 implements Function1 {
    @Override
    public final Object invoke(Object obj) {
        return AutoClosingRoomOpenHelper.AutoClosingSupportSQLiteStatement.b((SupportSQLiteStatement) obj);
    }
}
