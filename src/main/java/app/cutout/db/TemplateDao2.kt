/*
 * Declares a DAO built on a RoomDatabase that also implements TemplateConverter, holding a
 * CloseUtil instance in __converters and an insert adapter for TemplateEntity.
 */
package app.cutout.db

import androidx.room.EntityInsertAdapter
import androidx.room.RoomDatabase
import androidx.sqlite.SQLiteStatement
import app.cutout.model.TemplateEntity
import app.util.CloseUtil

class TemplateDao2(
    __db: RoomDatabase,
) : TemplateConverter {
    val __converters: CloseUtil = CloseUtil()

    // Not used by any query of this DAO.
    private val __insertAdapterOfTemplate: EntityInsertAdapter<TemplateEntity> = object : EntityInsertAdapter<TemplateEntity>() {
        // INSERT OR REPLACE deletes any row that clashes on a unique key before writing the new
        // one.
        protected override fun createQuery(): String = "INSERT OR REPLACE INTO `template` (`template_id`,`cache_dir`,`background`,`materials`,`template_json`,`time_millis`) VALUES (?,?,?,?,?,?)"

        protected override fun bind(statement: SQLiteStatement, entity: TemplateEntity) {
            statement.bindLong(1, 0)
            statement.bindNull(2)
            statement.bindNull(3)
            statement.bindText(4, "")
            statement.bindNull(5)
            statement.bindLong(6, 0L)
        }
    }
}
