/*
 * Holds an insert adapter that writes a TemplateEntity into the template table and replaces any
 * row with the same template_id. bind fills the six placeholders in the order of the column list,
 * and writes NULL when background is null.
 */
package data.cache

import androidx.room.EntityInsertAdapter
import androidx.room.RoomDatabase
import androidx.sqlite.SQLiteStatement
import app.cutout4.TemplateEntity

@Suppress("unused", "DEPRECATION")
internal class TemplateDaoImpl(__db: RoomDatabase) : TemplateDao {
    private val __insertAdapterOfTemplate: EntityInsertAdapter<TemplateEntity> = object : EntityInsertAdapter<TemplateEntity>() {
        protected override fun createQuery(): String = "INSERT OR REPLACE INTO `template` (`template_id`,`cache_dir`,`background`,`materials`,`template_json`,`time_millis`) VALUES (?,?,?,?,?,?)"

          protected override fun bind(statement: SQLiteStatement, entity: TemplateEntity) {
            // Bind positions 1 to 6 follow the column list in createQuery. Reordering one without
            // the other puts values into the wrong columns.
            statement.bindLong(1, entity.templateId)
            statement.bindText(2, entity.cacheDir)
            val _tmpBackground: String? = entity.background
            if (_tmpBackground == null) {
              statement.bindNull(3)
            } else {
              statement.bindText(3, _tmpBackground)
            }
            __converters.javaClass
            // Position 4 receives materials' toString() text, so the stored format is whatever
            // that type's toString produces.
            statement.bindText(4, entity.materials.toString())
            statement.bindText(5, entity.templateJson)
            statement.bindLong(6, entity.timeMillis)
          }
      }

    private val __converters: Converters = Converters()
}
