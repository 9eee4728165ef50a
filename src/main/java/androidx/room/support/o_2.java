package androidx.room.support;

import androidx.sqlite.db.SupportSQLiteStatement;

import gm.l_2;

public final class o_2 implements l_2 {
    @Override
    public final Object invoke(Object obj) {
        // The cast requires a SupportSQLiteStatement; anything else throws ClassCastException
        // here.
        return AutoClosingRoomOpenHelper.AutoClosingSupportSQLiteStatement.b((SupportSQLiteStatement) obj);
    }
}
