package androidx.room.support;

import androidx.sqlite.db.SupportSQLiteDatabase;

import gm.l_2;

public final class i implements l_2 {
    @Override
    public final Object invoke(Object obj) {
        // The argument must be a SupportSQLiteDatabase, or the cast throws ClassCastException.
        return AutoClosingRoomOpenHelper.AutoClosingSupportSQLiteDatabase.a((SupportSQLiteDatabase) obj);
    }
}
