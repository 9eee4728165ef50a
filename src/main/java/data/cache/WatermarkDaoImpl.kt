/*
 * Implements WatermarkDao by giving performSuspending a connection block for each call.
 * WatermarkInsertLambda writes through insertAdapter, WatermarkQueryLambda reads all rows, and
 * WatermarkDeleteLambda removes one row. Insert and delete run inside a write transaction; the
 * listing runs read-only without one.
 */
package data.cache

import androidx.room.EntityInsertAdapter
import androidx.room.RoomDatabase
import androidx.room.util.performSuspending
import androidx.sqlite.SQLiteStatement
import app.cutout4.WatermarkMaterial

internal class WatermarkDaoImpl(
    private val __db: RoomDatabase
) : WatermarkDao {
    // 插入适配器
    val insertAdapter = object : EntityInsertAdapter<WatermarkMaterial>() {
        // nullif(?, 0) turns an id of 0 into NULL, so SQLite assigns a fresh AUTOINCREMENT id. Any
        // other id replaces that row. For example, id 0 inserts a new row and returns its new id,
        // while id 5 overwrites row 5.
        override fun createQuery() = "INSERT OR REPLACE INTO `watermark_material` (`id`,`file_path`,`uri_string`,`time_stamp`) VALUES (nullif(?, 0),?,?,?)"

        override fun bind(
            statement: SQLiteStatement,
            entity: WatermarkMaterial
        ) {
            // Positions 1 to 4 follow the column order in createQuery, and the id goes through the
            // nullif in the first slot.
            statement.bindLong(1, entity.id.toLong())
            statement.bindText(2, entity.filePath)
            statement.bindText(3, entity.uriString)
            statement.bindLong(4, entity.timeStamp)
        }
    }


    override suspend fun insert(entity: WatermarkMaterial): Long {
        return performSuspending(
            db = __db,
            isReadOnly = false,
            inTransaction = true,
            block = WatermarkInsertLambda(this, entity)
        )
    }
    
    // SQL查询：获取所有水印
    override suspend fun getAll(): List<WatermarkMaterial> {
        return performSuspending(
            db = __db,
            isReadOnly = true,
            inTransaction = false,
            block = WatermarkQueryLambda()
        )
    }
    
    // SQL删除：根据ID删除
    override suspend fun deleteById(id: Int) {
        performSuspending(
            db = __db,
            isReadOnly = false,
            inTransaction = true,
            block = WatermarkDeleteLambda(id)
        )
    }
}
