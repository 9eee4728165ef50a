/*
 * Room row in table template_db that maps a template id, its primary key, to a cache directory and
 * an update time stored as a Long. Equality covers all three columns, so two rows for the same
 * template with different cacheDir or updateTime are unequal; toString labels its output
 * NewTemplateDB.
 */
package app.cutout4

import androidx.room.ColumnInfo
import androidx.room.Entity
import androidx.room.PrimaryKey

@Entity(
    tableName = "template_db",
)
class TemplateCacheEntity(
    @PrimaryKey @ColumnInfo(name = "template_id") val templateId: String,
    @ColumnInfo(name = "cache_dir") val cacheDir: String,
    @ColumnInfo(name = "update_time") val updateTime: Long,
) {
    override fun equals(other: Any?): Boolean {
        if (this === other) return true
        if (other !is TemplateCacheEntity) return false
        if (templateId != other.templateId) return false
        if (cacheDir != other.cacheDir) return false
        if (updateTime != other.updateTime) return false

        return true
    }

    override fun hashCode(): Int {
        var result = templateId.hashCode()
        result = 31 * result + cacheDir.hashCode()
        result = 31 * result + updateTime.hashCode()
        return result
    }

    override fun toString(): String {
        return "NewTemplateDB(templateId=$templateId, cacheDir=$cacheDir, updateTime=$updateTime)"
    }
}
