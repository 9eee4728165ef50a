/*
 * Reads every watermark_material row into WatermarkMaterial objects, ordered newest time_stamp
 * first. The statement is closed whether or not reading succeeds.
 */
package data.cache

import androidx.room.util.getColumnIndexOrThrow
import androidx.sqlite.SQLiteConnection
import app.cutout4.WatermarkMaterial

class WatermarkQueryLambda : (SQLiteConnection) -> List<WatermarkMaterial> {
    override fun invoke(connection: SQLiteConnection): List<WatermarkMaterial> {
        val sql = "SELECT * FROM watermark_material ORDER BY time_stamp DESC"
        val statement = connection.prepare(sql)
        return try {
            // Column positions are looked up by name once, before the loop. If a column is
            // missing, this throws before any row is read.
            val idIndex = getColumnIndexOrThrow(statement, "id")
            val filePathIndex = getColumnIndexOrThrow(statement, "file_path")
            val uriStringIndex = getColumnIndexOrThrow(statement, "uri_string")
            val timeStampIndex = getColumnIndexOrThrow(statement, "time_stamp")

            val list = mutableListOf<WatermarkMaterial>()
            // step returns true for each row and false after the last one, so an empty table gives
            // an empty list.
            while (statement.step()) {
                // The id is read as a Long and narrowed to Int to fit the entity's field.
                val id = statement.getLong(idIndex).toInt()
                val filePath = statement.getText(filePathIndex)
                val uriString = statement.getText(uriStringIndex)
                val timeStamp = statement.getLong(timeStampIndex)
                list.add(WatermarkMaterial(id, filePath, uriString, timeStamp))
            }
            list
        } finally {
            statement.close()
        }
    }
}
