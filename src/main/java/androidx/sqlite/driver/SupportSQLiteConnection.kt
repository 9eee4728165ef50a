/*
 * Exposes a SupportSQLiteDatabase as a SQLiteConnection: close and inTransaction are forwarded,
 * and statements are built through SupportSQLiteStatement.create.
 */
package androidx.sqlite.driver

import androidx.constraintlayout.core.state.f_2
import androidx.sqlite.SQLiteConnection
import androidx.sqlite.SQLiteStatement
import androidx.sqlite.db.SupportSQLiteDatabase

class SupportSQLiteConnection(val db: SupportSQLiteDatabase) : SQLiteConnection {

    override fun close() {
        db.close()
    }

    override fun prepare(sql: String): SQLiteStatement {
        // This is the same closed-database guard as in AndroidSQLiteConnection, so no statement is
        // created once db is closed.
        if (!db.isOpen) {
            throw f_2.a(21, "connection is closed")
        }

        return SupportSQLiteStatement.create(db, sql)
    }

    override fun inTransaction() = db.inTransaction()
}
