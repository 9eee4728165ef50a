/*
 * Adapts a framework SQLiteDatabase to the SQLiteConnection interface: close and inTransaction go
 * straight to the database, and prepare wraps it for SupportSQLiteStatement.
 */
package androidx.sqlite.driver

import android.database.sqlite.SQLiteDatabase
import androidx.annotation.RestrictTo
import androidx.constraintlayout.core.state.f_2
import androidx.sqlite.SQLiteConnection
import androidx.sqlite.SQLiteStatement
import androidx.sqlite.db.framework.FrameworkSQLiteDatabase

@RestrictTo(RestrictTo.Scope.LIBRARY_GROUP_PREFIX)
class AndroidSQLiteConnection(val db: SQLiteDatabase) : SQLiteConnection {

    override fun close() {
        db.close()
    }

    override fun prepare(sql: String): SQLiteStatement {
        // No statement is created for a closed database; prepare throws whatever f_2.a builds
        // instead.
        if (!db.isOpen) {
            throw f_2.a(21, "connection is closed")
        }

        return SupportSQLiteStatement.create(
            db = FrameworkSQLiteDatabase(db),
            sql = sql,
        )
    }

    override fun inTransaction() = db.inTransaction()
}
