/*
 * Implements TemplateDbDao by wrapping each call in performSuspending, which supplies a connection
 * and runs a block on it. insert goes through TemplateDbInsertLambda, which uses insertAdapter
 * below. Lookup and delete pass blocks built from the template id with the numbers 2 and 3. Insert
 * and delete run in a write transaction; the lookup runs read-only outside a transaction.
 */
package data.cache

import taltalix.TaltaLixActionHandler
import androidx.room.EntityInsertAdapter
import androidx.room.RoomDatabase
import androidx.room.util.performSuspending
import androidx.sqlite.SQLiteStatement
import app.cutout4.TemplateCacheEntity
import fragment.FragmentCallback

internal class TemplateDbDaoImpl(
    private val __db: RoomDatabase
) : TemplateDbDao {
    // 插入适配器
    val insertAdapter = object : EntityInsertAdapter<TemplateCacheEntity>() {
        // INSERT OR REPLACE matches the REPLACE conflict strategy declared on the interface.
        override fun createQuery() = "INSERT OR REPLACE INTO `template_db` (`template_id`,`cache_dir`,`update_time`) VALUES (?,?,?)"

        override fun bind(
            statement: SQLiteStatement,
            entity: TemplateCacheEntity
        ) {
            statement.bindText(1, entity.templateId)
            statement.bindText(2, entity.cacheDir)
            statement.bindLong(3, entity.updateTime)
        }
    }

    /**
     * Returns the id given by insertAndReturnId, produced inside the write transaction.
     */
    override suspend fun insert(entity: TemplateCacheEntity): Long = performSuspending(
        db = __db,
        isReadOnly = false,
        inTransaction = true,
        block = TemplateDbInsertLambda(this, entity)
    )

    override suspend fun findByTemplateId(templateId: String): TemplateCacheEntity? {
        return performSuspending(
            db = __db,
            isReadOnly = true,
            inTransaction = false,
            block = FragmentCallback(templateId, 2)
        )
    }

    override suspend fun deleteByTemplateId(templateId: String) {
        performSuspending(
            db = __db,
            isReadOnly = false,
            inTransaction = true,
            block = TaltaLixActionHandler(templateId, 3)
        )
    }
}
