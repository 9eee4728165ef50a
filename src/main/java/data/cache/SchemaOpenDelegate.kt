/*
 * Describes three tables to Room's open helper: it creates them, drops them, and checks that an
 * existing file still matches. Room calls createAllTables on a fresh database, onPreMigrate before
 * migrations, onValidateSchema to compare the live tables with the expected shape, and onOpen once
 * the connection is ready. The identity hash written into room_master_table ties the file to this
 * schema. Validation walks template, watermark_material and template_db in that order and stops at
 * the first difference.
 */
package data.cache

import androidx.room.RoomOpenDelegate
import androidx.room.util.TableInfo
import androidx.room.util.dropFtsSyncTriggers
import androidx.sqlite.SQLiteConnection
import androidx.sqlite.execSQL
import com.melvovan.drararix.module.cutout.db.AppDatabase_Impl

/**
 * Passes schema version 3 and two hashes to Room. The first hash is the same string that
 * createAllTables stores, so a database created here passes Room's identity check.
 */
internal class SchemaOpenDelegate(
    private val database: AppDatabase_Impl,
) : RoomOpenDelegate(3, "629f019a641e0da7bdd75cea0f576f19", "954fdad91fed4090274439f636be8743") {
    /**
     * Each CREATE uses IF NOT EXISTS, so tables that already exist are left untouched instead of
     * causing an error.
     */
    override fun createAllTables(connection: SQLiteConnection) {
        connection.execSQL("CREATE TABLE IF NOT EXISTS `template` (`template_id` INTEGER NOT NULL, `cache_dir` TEXT NOT NULL, `background` TEXT, `materials` TEXT, `template_json` TEXT NOT NULL, `time_millis` INTEGER NOT NULL, PRIMARY KEY(`template_id`))")
        // With AUTOINCREMENT, ids are not reused after deletes. A NULL id on insert lets SQLite
        // pick the next id.
        connection.execSQL("CREATE TABLE IF NOT EXISTS `watermark_material` (`id` INTEGER PRIMARY KEY AUTOINCREMENT NOT NULL, `file_path` TEXT NOT NULL, `uri_string` TEXT NOT NULL, `time_stamp` INTEGER NOT NULL)")
        connection.execSQL("CREATE TABLE IF NOT EXISTS `template_db` (`template_id` TEXT NOT NULL, `cache_dir` TEXT NOT NULL, `update_time` INTEGER NOT NULL, PRIMARY KEY(`template_id`))")
        // This single-row table holds the schema hash. Because the row id is fixed at 42 and the
        // insert is INSERT OR REPLACE, running this again overwrites the row.
        connection.execSQL("CREATE TABLE IF NOT EXISTS room_master_table (id INTEGER PRIMARY KEY,identity_hash TEXT)")
        connection.execSQL("INSERT OR REPLACE INTO room_master_table (id,identity_hash) VALUES(42, '629f019a641e0da7bdd75cea0f576f19')")
    }

    /**
     * Drops only the three entity tables and keeps room_master_table. IF EXISTS makes dropping an
     * absent table do nothing.
     */
    override fun dropAllTables(connection: SQLiteConnection) {
        connection.execSQL("DROP TABLE IF EXISTS `template`")
        connection.execSQL("DROP TABLE IF EXISTS `watermark_material`")
        connection.execSQL("DROP TABLE IF EXISTS `template_db`")
    }

    override fun onCreate(connection: SQLiteConnection) {
    }

    /**
     * Hands the open connection to the database so its invalidation tracker is set up on every
     * open.
     */
    override fun onOpen(connection: SQLiteConnection) {
        database.internalInitInvalidationTracker(connection)
    }

    /**
     * Removes any full-text-search sync triggers before migration statements run.
     */
    override fun onPreMigrate(connection: SQLiteConnection) {
        dropFtsSyncTriggers(connection)
    }

    override fun onPostMigrate(connection: SQLiteConnection) {
    }

    /**
     * Builds the expected TableInfo for each table and reads the live one with TableInfo.read,
     * then compares the two with equals. The first mismatch returns an invalid result, and the
     * tables after it are not checked.
     */
    override fun onValidateSchema(connection: SQLiteConnection): ValidationResult {
        val columnsTemplate: MutableMap<String, TableInfo.Column> = mutableMapOf()
        // The arguments are name, declared type, not-null flag, primary key position (1 for the
        // key column, 0 otherwise), default value and origin.
        columnsTemplate.put("template_id", TableInfo.Column("template_id", "INTEGER", true, 1, null, TableInfo.CREATED_FROM_ENTITY))
        columnsTemplate.put("cache_dir", TableInfo.Column("cache_dir", "TEXT", true, 0, null, TableInfo.CREATED_FROM_ENTITY))
        // background and materials pass false for not-null, which matches their nullable columns
        // in createAllTables.
        columnsTemplate.put("background", TableInfo.Column("background", "TEXT", false, 0, null, TableInfo.CREATED_FROM_ENTITY))
        columnsTemplate.put("materials", TableInfo.Column("materials", "TEXT", false, 0, null, TableInfo.CREATED_FROM_ENTITY))
        columnsTemplate.put("template_json", TableInfo.Column("template_json", "TEXT", true, 0, null, TableInfo.CREATED_FROM_ENTITY))
        columnsTemplate.put("time_millis", TableInfo.Column("time_millis", "INTEGER", true, 0, null, TableInfo.CREATED_FROM_ENTITY))
        val foreignKeysTemplate: MutableSet<TableInfo.ForeignKey> = mutableSetOf()
        val indicesTemplate: MutableSet<TableInfo.Index> = mutableSetOf()
        val infoTemplate: TableInfo = TableInfo("template", columnsTemplate, foreignKeysTemplate, indicesTemplate)
        val existingTemplate: TableInfo = TableInfo.read(connection, "template")
        if (!infoTemplate.equals(existingTemplate)) {
            // The message gives the table and its entity class, then the expected and the found
            // TableInfo on separate lines.
            return ValidationResult(false, """
            |template(com.melvovan.drararix.module.cutout.data.Template).
            | Expected:
            |""".trimMargin() + infoTemplate + """
            |
            | Found:
            |""".trimMargin() + existingTemplate)
        }
        val columnsWatermarkMaterial: MutableMap<String, TableInfo.Column> = mutableMapOf()
        columnsWatermarkMaterial.put("id", TableInfo.Column("id", "INTEGER", true, 1, null, TableInfo.CREATED_FROM_ENTITY))
        columnsWatermarkMaterial.put("file_path", TableInfo.Column("file_path", "TEXT", true, 0, null, TableInfo.CREATED_FROM_ENTITY))
        columnsWatermarkMaterial.put("uri_string", TableInfo.Column("uri_string", "TEXT", true, 0, null, TableInfo.CREATED_FROM_ENTITY))
        columnsWatermarkMaterial.put("time_stamp", TableInfo.Column("time_stamp", "INTEGER", true, 0, null, TableInfo.CREATED_FROM_ENTITY))
        val foreignKeysWatermarkMaterial: MutableSet<TableInfo.ForeignKey> = mutableSetOf()
        val indicesWatermarkMaterial: MutableSet<TableInfo.Index> = mutableSetOf()
        val infoWatermarkMaterial: TableInfo = TableInfo("watermark_material", columnsWatermarkMaterial, foreignKeysWatermarkMaterial, indicesWatermarkMaterial)
        val existingWatermarkMaterial: TableInfo = TableInfo.read(connection, "watermark_material")
        if (!infoWatermarkMaterial.equals(existingWatermarkMaterial)) {
            return ValidationResult(false, """
            |watermark_material(com.melvovan.drararix.module.cutout.data.WatermarkMaterial).
            | Expected:
            |""".trimMargin() + infoWatermarkMaterial + """
            |
            | Found:
            |""".trimMargin() + existingWatermarkMaterial)
        }
        val columnsTemplateDb: MutableMap<String, TableInfo.Column> = mutableMapOf()
        // template_id is TEXT here, while the template table declares a column of the same name as
        // INTEGER.
        columnsTemplateDb.put("template_id", TableInfo.Column("template_id", "TEXT", true, 1, null, TableInfo.CREATED_FROM_ENTITY))
        columnsTemplateDb.put("cache_dir", TableInfo.Column("cache_dir", "TEXT", true, 0, null, TableInfo.CREATED_FROM_ENTITY))
        columnsTemplateDb.put("update_time", TableInfo.Column("update_time", "INTEGER", true, 0, null, TableInfo.CREATED_FROM_ENTITY))
        val foreignKeysTemplateDb: MutableSet<TableInfo.ForeignKey> = mutableSetOf()
        val indicesTemplateDb: MutableSet<TableInfo.Index> = mutableSetOf()
        val infoTemplateDb: TableInfo = TableInfo("template_db", columnsTemplateDb, foreignKeysTemplateDb, indicesTemplateDb)
        val existingTemplateDb: TableInfo = TableInfo.read(connection, "template_db")
        if (!infoTemplateDb.equals(existingTemplateDb)) {
            return ValidationResult(false, """
            |template_db(com.melvovan.drararix.module.cutout.data.NewTemplateDB).
            | Expected:
            |""".trimMargin() + infoTemplateDb + """
            |
            | Found:
            |""".trimMargin() + existingTemplateDb)
        }
        // Reached only when all three tables matched, so there is no message to return.
        return ValidationResult(true, null)
    }
}
