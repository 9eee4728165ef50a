/*
 * Declares suspend insert, lookup and delete calls for template_db rows, keyed by the text column
 * template_id.
 */
package data.cache

import androidx.room.Dao
import androidx.room.Insert
import androidx.room.OnConflictStrategy
import androidx.room.Query
import app.cutout4.TemplateCacheEntity

@Dao
interface TemplateDbDao {
    /**
     * A row with the same template_id is replaced instead of causing a conflict. The returned Long
     * is the row id.
     */
    @Insert(onConflict = OnConflictStrategy.REPLACE)
    suspend fun insert(entity: TemplateCacheEntity): Long

    /**
     * Returns null when no row has that id.
     */
    @Query("SELECT * FROM template_db WHERE template_id = :templateId")
    suspend fun findByTemplateId(templateId: String): TemplateCacheEntity?

    @Query("DELETE FROM template_db WHERE template_id = :templateId")
    suspend fun deleteByTemplateId(templateId: String)
}
