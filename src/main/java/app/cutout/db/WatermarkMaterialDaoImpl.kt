/*
 * Implements WatermarkDao with Room for the `watermark_material` table, where each row holds a
 * file path, a URI string and a timestamp. Reads run on a read-only connection and writes run
 * inside a transaction, both through performSuspending. Every prepared statement is closed in a
 * finally block, even when binding or reading throws.
 */
package app.cutout.db

import androidx.room.EntityInsertAdapter
import androidx.room.RoomDatabase
import androidx.room.util.getColumnIndexOrThrow
import androidx.room.util.performSuspending
import androidx.sqlite.SQLiteStatement
import app.cutout4.WatermarkMaterial
import data.cache.WatermarkDao

class WatermarkMaterialDaoImpl(
    val __db: RoomDatabase,
) : WatermarkDao {
    private val __insertAdapterOfWatermarkMaterial: EntityInsertAdapter<WatermarkMaterial> = object : EntityInsertAdapter<WatermarkMaterial>() {
        // nullif(?, 0) turns an id of 0 into NULL, so SQLite assigns a fresh id, while any other
        // id replaces the row with that id. For example, if the largest id ever used is 4,
        // inserting with id 0 creates id 5, and inserting with id 4 overwrites row 4.
        protected override fun createQuery(): String = "INSERT OR REPLACE INTO `watermark_material` (`id`,`file_path`,`uri_string`,`time_stamp`) VALUES (nullif(?, 0),?,?,?)"

        protected override fun bind(statement: SQLiteStatement, entity: WatermarkMaterial) {
            statement.bindLong(1, entity.id.toLong())
            statement.bindText(2, entity.filePath)
            statement.bindText(3, entity.uriString)
            statement.bindLong(4, entity.timeStamp)
        }
    }

    public override suspend fun getAll(): List<WatermarkMaterial> {
        // Newest rows come first, and an empty table gives an empty list.
        val _sql: String = "SELECT * FROM watermark_material ORDER BY time_stamp DESC"
        return performSuspending(__db, true, false, { _connection ->
            val _stmt: SQLiteStatement = _connection.prepare(_sql)
            try {
                val _columnIndexOfId: Int = getColumnIndexOrThrow(_stmt, "id")
                val _columnIndexOfFilePath: Int = getColumnIndexOrThrow(_stmt, "file_path")
                val _columnIndexOfUriString: Int = getColumnIndexOrThrow(_stmt, "uri_string")
                val _columnIndexOfTimeStamp: Int = getColumnIndexOrThrow(_stmt, "time_stamp")
                val _result: MutableList<WatermarkMaterial> = mutableListOf()
                while (_stmt.step()) {
                    val _item: WatermarkMaterial
                    val _tmpId: Int
                    // The id column is read as a Long and narrowed to the Int the entity holds.
                    _tmpId = _stmt.getLong(_columnIndexOfId).toInt()
                    val _tmpFilePath: String
                    _tmpFilePath = _stmt.getText(_columnIndexOfFilePath)
                    val _tmpUriString: String
                    _tmpUriString = _stmt.getText(_columnIndexOfUriString)
                    val _tmpTimeStamp: Long
                    _tmpTimeStamp = _stmt.getLong(_columnIndexOfTimeStamp)
                    _item = WatermarkMaterial(_tmpId,_tmpFilePath,_tmpUriString,_tmpTimeStamp)
                    _result.add(_item)
                }
                return@performSuspending _result
            } finally {
                _stmt.close()
            }
        })
    }

    /**
     * Returns the rowid SQLite gives the written row. For this table that equals the id column,
     * because an INTEGER PRIMARY KEY is the rowid.
     */
    public override suspend fun insert(entity: WatermarkMaterial): Long = performSuspending(__db, false, true, { _connection ->
        __insertAdapterOfWatermarkMaterial.insertAndReturnId(_connection, entity)
    })

    /**
     * An id with no matching row deletes nothing and raises no error.
     */
    public override suspend fun deleteById(id: Int) {
        val _sql: String = "DELETE FROM watermark_material WHERE id = ?"
        return performSuspending(__db, false, true, { _connection ->
            val _stmt: SQLiteStatement = _connection.prepare(_sql)
            try {
                var _argIndex: Int = 1
                _stmt.bindLong(_argIndex, id.toLong())
                _stmt.step()
            } finally {
                _stmt.close()
            }
        })
    }
}
