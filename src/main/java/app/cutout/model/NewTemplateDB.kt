/*
 * Room entity for table template_db, where each row maps a template id to its cache directory and
 * update time.
 */
package app.cutout.model

import androidx.room.ColumnInfo
import androidx.room.Entity
import androidx.room.PrimaryKey

@Entity(tableName = "template_db")
data class NewTemplateDB(
    @PrimaryKey
    @ColumnInfo(name = "template_id")
    val templateId: String,
    @ColumnInfo(name = "cache_dir")
    val cacheDir: String,
    @ColumnInfo(name = "update_time")
    val updateTime: Long
)
