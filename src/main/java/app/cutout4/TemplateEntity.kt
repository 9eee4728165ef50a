package app.cutout4

import androidx.room.Entity
import androidx.room.PrimaryKey

@Entity(
    tableName = "template",
)
class TemplateEntity {
    @PrimaryKey(autoGenerate = true)
    var id: Int = 0
    var cacheDir: String? = null//缓存目录
    var materials: String? = null
    var templateJson: String? = null
    var timeMillis: Long = 0

    override fun hashCode(): Int {
        var result = id
        result = 31 * result + (cacheDir?.hashCode() ?: 0)
        result = 31 * result + (materials?.hashCode() ?: 0)
        result = 31 * result + (templateJson?.hashCode() ?: 0)
        result = 31 * result + timeMillis.hashCode()
        return result
    }

    /**
     * id is part of equality, so an entity built with id 0 never equals the row read back after
     * insert, because that row carries the generated id.
     */
    override fun equals(other: Any?): Boolean {
        if (this === other) return true
        if (other !is TemplateEntity) return false

        if (id != other.id) return false
        if (cacheDir != other.cacheDir) return false
        if (materials != other.materials) return false
        if (templateJson != other.templateJson) return false
        if (timeMillis != other.timeMillis) return false

        return true
    }

    override fun toString(): String {
        return "Template(id=$id, cacheDir='$cacheDir', materials=$materials, templateJson='$templateJson', timeMillis=$timeMillis)"
    }
}
