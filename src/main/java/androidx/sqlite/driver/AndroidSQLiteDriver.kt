/*
 * Opens database files as SQLiteConnection objects by wrapping them in FrameworkSQLiteDatabase and
 * SupportSQLiteConnection.
 */
package androidx.sqlite.driver

import android.database.sqlite.SQLiteDatabase
import androidx.sqlite.SQLiteConnection
import androidx.sqlite.SQLiteDriver
import androidx.sqlite.db.framework.FrameworkSQLiteDatabase

public class AndroidSQLiteDriver : SQLiteDriver {

    override fun hasConnectionPool(): Boolean {

        return true
    }

    override fun open(fileName: String): SQLiteConnection {
        // Creates the file when it is missing, and the null argument means no custom cursor
        // factory.
        val db = SQLiteDatabase.openOrCreateDatabase(fileName, null)
        return SupportSQLiteConnection(FrameworkSQLiteDatabase(db))
    }
}
