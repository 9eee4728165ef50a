/*
 * Room entity for the watermark_material table, where each row keeps a file path, a Uri string and
 * a timestamp.
 */
package app.cutout4

import androidx.room.ColumnInfo
import androidx.room.Entity
import androidx.room.PrimaryKey

/**
 * Room assigns id on insert because autoGenerate is true.
 */
@Entity(tableName = "watermark_material")
data class WatermarkMaterial(
    @PrimaryKey(autoGenerate = true) val id: Int,
    @ColumnInfo(name = "file_path") val filePath: String,
    @ColumnInfo(name = "uri_string") val uriString: String,
    @ColumnInfo(name = "time_stamp") val timeStamp: Long
) {

    override fun toString(): String {
        return "WatermarkMaterial(id=$id, filePath='$filePath', uriString='$uriString', timeStamp=$timeStamp)"
    }
}
