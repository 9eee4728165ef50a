/*
 * Room DAO for the watermark_material table. It inserts a material record, lists all records
 * newest first by time_stamp, and deletes one record by id. Each method takes a continuation as
 * its last argument and returns Object, which is the form a suspending call takes.
 */
package app.cutout.db;

import androidx.room.Dao;
import androidx.room.Insert;
import androidx.room.Query;

import app.cutout.model.MaterialRecord;

import cutout.repository.MaterialDeleteContinuation;
import cutout.repository.MaterialListContinuation;
import cutout.repository.WatermarkMaterialSaver;

@Dao
public interface WatermarkMaterialDao {
    /**
     * The value 1 is Room's REPLACE conflict strategy, so inserting a record whose key already
     * exists overwrites that row.
     */
    @Insert(onConflict = 1)
    Object insertMaterial(MaterialRecord importable, WatermarkMaterialSaver continuation);

    @Query("SELECT * FROM watermark_material ORDER BY time_stamp DESC")
    Object getAllMaterials(MaterialListContinuation continuation);

    @Query("DELETE FROM watermark_material WHERE id = :id")
    Object deleteById(int id, MaterialDeleteContinuation continuation);
}
