package androidx.room.support;

import androidx.sqlite.db.SupportSQLiteStatement;

import gm.l_2;

public final class p_2 implements l_2 {
    @Override
    public final Object invoke(Object obj) {
        // Only SupportSQLiteStatement arguments get past this cast; others throw
        // ClassCastException.
        return AutoClosingRoomOpenHelper.AutoClosingSupportSQLiteStatement.a((SupportSQLiteStatement) obj);
    }
}
