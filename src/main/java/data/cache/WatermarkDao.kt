/*
 * Declares suspend operations on watermark_material: an insert that replaces on conflict, a list
 * of all rows ordered newest time_stamp first, and a delete by id.
 */
package data.cache

import androidx.room.Dao
import androidx.room.Insert
import androidx.room.OnConflictStrategy
import androidx.room.Query
import app.cutout4.WatermarkMaterial

@Dao
interface WatermarkDao {
    /**
     * Returns the row id. That is the newly assigned id when the entity's id is 0.
     */
    @Insert(onConflict = OnConflictStrategy.REPLACE)
    suspend fun insert(entity: WatermarkMaterial): Long

    @Query("SELECT * FROM watermark_material ORDER BY time_stamp DESC")
    suspend fun getAll(): List<WatermarkMaterial>

    /**
     * 根据ID删除水印
     */
    @Query("DELETE FROM watermark_material WHERE id = :id")
    suspend fun deleteById(id: Int)
}
