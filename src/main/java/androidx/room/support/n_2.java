package androidx.room.support;

import androidx.sqlite.db.SupportSQLiteStatement;

import gm.l_2;

public final class n_2 implements l_2 {
    @Override
    public final Object invoke(Object obj) {
        // The argument must be a SupportSQLiteStatement; any other type throws ClassCastException.
        return AutoClosingRoomOpenHelper.AutoClosingSupportSQLiteStatement.h((SupportSQLiteStatement) obj);
    }
}
