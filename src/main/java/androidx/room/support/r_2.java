/*
 * Function1 bridge that casts its argument to SupportSQLiteStatement and returns whatever
 * AutoClosingSupportSQLiteStatement.d gives back for it.
 */
package androidx.room.support;

import androidx.sqlite.db.SupportSQLiteStatement;

import kotlin.jvm.functions.Function1;

public final class r_2 implements Function1 {
    @Override
    public final Object invoke(Object obj) {
        return AutoClosingRoomOpenHelper.AutoClosingSupportSQLiteStatement.d((SupportSQLiteStatement) obj);
    }
}
