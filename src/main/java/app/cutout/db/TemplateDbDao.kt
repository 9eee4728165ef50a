/*
 * Implements data.cache.TemplateDbDao with Room for the `template_db` table, which maps a
 * template_id to a cache directory and an update time. Every method runs through performSuspending
 * on __db. insert goes through a prepared insert adapter. Lookup and delete each prepare a
 * statement, bind the id, step it and close it in a finally block.
 */
package app.cutout.db

import androidx.room.EntityInsertAdapter
import androidx.room.RoomDatabase
import androidx.room.util.getColumnIndexOrThrow
import androidx.room.util.performSuspending
import androidx.sqlite.SQLiteStatement
import app.cutout4.TemplateCacheEntity

class TemplateDbDao(
    val __db: RoomDatabase,
) : data.cache.TemplateDbDao {
    /**
     * Placeholders are bound by position in the query's column order. Because template_id is the
     * primary key, inserting ("a", dir1, 10) and then ("a", dir2, 20) leaves a single row holding
     * dir2 and 20.
     */
    private val __insertAdapterOfTemplateDb: EntityInsertAdapter<TemplateCacheEntity> = object : EntityInsertAdapter<TemplateCacheEntity>() {
        protected override fun createQuery(): String = "INSERT OR REPLACE INTO `template_db` (`template_id`,`cache_dir`,`update_time`) VALUES (?,?,?)"

        protected override fun bind(statement: SQLiteStatement, entity: TemplateCacheEntity) {
            statement.bindText(1, entity.templateId)
            statement.bindText(2, entity.cacheDir)
            statement.bindLong(3, entity.updateTime)
        }
    }

    /**
     * The flags ask for a writable connection inside a transaction. The Long returned is SQLite's
     * rowid for the written row, not the template_id.
     */
    public override suspend fun insert(entity: TemplateCacheEntity): Long = performSuspending(__db, false, true, { _connection ->
        __insertAdapterOfTemplateDb.insertAndReturnId(_connection, entity)
    })

    /**
     * At most one row can match, since template_id is the primary key, so one step is enough and
     * no match gives null. getColumnIndexOrThrow throws if the result lacks a column.
     */
    public override suspend fun findByTemplateId(templateId: String): TemplateCacheEntity? {
        val _sql: String = "SELECT * FROM template_db WHERE template_id = ?"
        return performSuspending(__db, true, false, { _connection ->
            val _stmt: SQLiteStatement = _connection.prepare(_sql)
            try {
                var _argIndex: Int = 1
                _stmt.bindText(_argIndex, templateId)
                val _columnIndexOfTemplateId: Int = getColumnIndexOrThrow(_stmt, "template_id")
                val _columnIndexOfCacheDir: Int = getColumnIndexOrThrow(_stmt, "cache_dir")
                val _columnIndexOfUpdateTime: Int = getColumnIndexOrThrow(_stmt, "update_time")
                val _result: TemplateCacheEntity?
                if (_stmt.step()) {
                    val _tmpTemplateId: String
                    _tmpTemplateId = _stmt.getText(_columnIndexOfTemplateId)
                    val _tmpCacheDir: String
                    _tmpCacheDir = _stmt.getText(_columnIndexOfCacheDir)
                    val _tmpUpdateTime: Long
                    _tmpUpdateTime = _stmt.getLong(_columnIndexOfUpdateTime)
                    _result = TemplateCacheEntity(_tmpTemplateId,_tmpCacheDir,_tmpUpdateTime)
                } else {
                    _result = null
                }
                return@performSuspending _result
            } finally {
                _stmt.close()
            }
        })
    }

    /**
     * An id with no row deletes nothing and raises no error.
     */
    public override suspend fun deleteByTemplateId(templateId: String) {
        val _sql: String = "DELETE FROM template_db WHERE template_id = ?"
        return performSuspending(__db, false, true, { _connection ->
            val _stmt: SQLiteStatement = _connection.prepare(_sql)
            try {
                var _argIndex: Int = 1
                _stmt.bindText(_argIndex, templateId)
                _stmt.step()
            } finally {
                _stmt.close()
            }
        })
    }
}
