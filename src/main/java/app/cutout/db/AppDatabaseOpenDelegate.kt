/*
 * Tells Room how to create, drop, open and check the three tables `template`, `watermark_material`
 * and `template_db` at schema version 3. Room calls createAllTables for a new database and
 * dropAllTables before rebuilding one. onOpen hooks each connection to the invalidation tracker of
 * the AppDatabase_Impl passed in. The identity hash given to the constructor is the same string
 * written into room_master_table, so the two must be changed together.
 */
package app.cutout.db

import androidx.room.RoomOpenDelegate
import androidx.room.util.TableInfo
import androidx.room.util.TableInfo.Companion.read
import androidx.room.util.dropFtsSyncTriggers
import androidx.sqlite.SQLiteConnection
import androidx.sqlite.execSQL
import com.melvovan.drararix.module.cutout.db.AppDatabase_Impl

class AppDatabaseOpenDelegate(
    val database: AppDatabase_Impl,
) : RoomOpenDelegate(3, "629f019a641e0da7bdd75cea0f576f19", "954fdad91fed4090274439f636be8743") {
    /**
     * Every CREATE uses IF NOT EXISTS, so a second run leaves existing tables and their rows
     * untouched. AUTOINCREMENT on the two integer ids keeps SQLite from reusing the id of a
     * deleted row.
     */
    public override fun createAllTables(connection: SQLiteConnection) {
        connection.execSQL(
            "CREATE TABLE IF NOT EXISTS `template` (`id` INTEGER PRIMARY KEY AUTOINCREMENT NOT NULL, `cacheDir` TEXT, " +
                "`materials` TEXT, `templateJson` TEXT, `timeMillis` INTEGER NOT NULL)"
        )
        connection.execSQL("CREATE TABLE IF NOT EXISTS `watermark_material` (`id` INTEGER PRIMARY KEY AUTOINCREMENT NOT NULL, `file_path` TEXT NOT NULL, `uri_string` TEXT NOT NULL, `time_stamp` INTEGER NOT NULL)")
        connection.execSQL("CREATE TABLE IF NOT EXISTS `template_db` (`template_id` TEXT NOT NULL, `cache_dir` TEXT NOT NULL, `update_time` INTEGER NOT NULL, PRIMARY KEY(`template_id`))")
        // room_master_table keeps one row, id 42. Room reads its identity_hash on open and
        // compares it with the delegate's hash to detect a schema change. INSERT OR REPLACE
        // rewrites that row on every call.
        connection.execSQL("CREATE TABLE IF NOT EXISTS room_master_table (id INTEGER PRIMARY KEY,identity_hash TEXT)")
        connection.execSQL("INSERT OR REPLACE INTO room_master_table (id,identity_hash) VALUES(42, '629f019a641e0da7bdd75cea0f576f19')")
    }

    /**
     * room_master_table is left in place. When Room rebuilds the database it follows this with
     * createAllTables, which rewrites the hash row.
     */
    public override fun dropAllTables(connection: SQLiteConnection) {
        connection.execSQL("DROP TABLE IF EXISTS `template`")
        connection.execSQL("DROP TABLE IF EXISTS `watermark_material`")
        connection.execSQL("DROP TABLE IF EXISTS `template_db`")
    }

    public override fun onCreate(connection: SQLiteConnection) {
    }

    /**
     * Runs for each opened connection, so writes to these tables can be reported to observers.
     */
    public override fun onOpen(connection: SQLiteConnection) {
        database.initInvalidationTracker(connection)
    }

    /**
     * Removes Room's FTS content-sync triggers before any migration runs, so they cannot fire
     * while migrations alter tables.
     */
    public override fun onPreMigrate(connection: SQLiteConnection) {
        dropFtsSyncTriggers(connection)
    }

    public override fun onPostMigrate(connection: SQLiteConnection) {
    }

    /**
     * Checks `template`, then `watermark_material`, then `template_db`, and returns at the first
     * mismatch, so one report names one table even if several differ. Each check builds the
     * expected TableInfo and compares it with read(), which loads the live table's layout through
     * the connection.
     */
    public override fun onValidateSchema(connection: SQLiteConnection): ValidationResult {
        val _columnsTemplate: MutableMap<String, TableInfo.Column> = mutableMapOf()
        // Column arguments are name, declared type, NOT NULL, position in the primary key (1 for
        // the single key column, 0 for the rest), default value and origin.
        _columnsTemplate.put("id", TableInfo.Column("id", "INTEGER", true, 1, null, TableInfo.CREATED_FROM_ENTITY))
        // Only id and timeMillis are NOT NULL, matching the CREATE TABLE statement.
        _columnsTemplate.put("cacheDir", TableInfo.Column("cacheDir", "TEXT", false, 0, null, TableInfo.CREATED_FROM_ENTITY))
        _columnsTemplate.put("materials", TableInfo.Column("materials", "TEXT", false, 0, null, TableInfo.CREATED_FROM_ENTITY))
        _columnsTemplate.put("templateJson", TableInfo.Column("templateJson", "TEXT", false, 0, null, TableInfo.CREATED_FROM_ENTITY))
        _columnsTemplate.put("timeMillis", TableInfo.Column("timeMillis", "INTEGER", true, 0, null, TableInfo.CREATED_FROM_ENTITY))
        // Empty sets mean the table is expected to have no foreign keys and no indices.
        val _foreignKeysTemplate: MutableSet<TableInfo.ForeignKey> = mutableSetOf()
        val _indicesTemplate: MutableSet<TableInfo.Index> = mutableSetOf()
        val _infoTemplate: TableInfo = TableInfo("template", _columnsTemplate, _foreignKeysTemplate, _indicesTemplate)
        val _existingTemplate: TableInfo = read(connection, "template")
        // On a mismatch Room receives false and a message naming the entity class, with the
        // expected and found layouts printed one after the other.
        if (!_infoTemplate.equals(_existingTemplate)) {
            return ValidationResult(false, """
                |template(app.cutout4.TemplateEntity).
                | Expected:
                |${_infoTemplate}
                | Found:
                |${_existingTemplate}
                """.trimMargin())
        }
        val _columnsWatermarkMaterial: MutableMap<String, TableInfo.Column> = mutableMapOf()
        _columnsWatermarkMaterial.put("id", TableInfo.Column("id", "INTEGER", true, 1, null, TableInfo.CREATED_FROM_ENTITY))
        _columnsWatermarkMaterial.put("file_path", TableInfo.Column("file_path", "TEXT", true, 0, null, TableInfo.CREATED_FROM_ENTITY))
        _columnsWatermarkMaterial.put("uri_string", TableInfo.Column("uri_string", "TEXT", true, 0, null, TableInfo.CREATED_FROM_ENTITY))
        _columnsWatermarkMaterial.put("time_stamp", TableInfo.Column("time_stamp", "INTEGER", true, 0, null, TableInfo.CREATED_FROM_ENTITY))
        val _foreignKeysWatermarkMaterial: MutableSet<TableInfo.ForeignKey> = mutableSetOf()
        val _indicesWatermarkMaterial: MutableSet<TableInfo.Index> = mutableSetOf()
        val _infoWatermarkMaterial: TableInfo = TableInfo("watermark_material", _columnsWatermarkMaterial, _foreignKeysWatermarkMaterial, _indicesWatermarkMaterial)
        val _existingWatermarkMaterial: TableInfo = read(connection, "watermark_material")
        if (!_infoWatermarkMaterial.equals(_existingWatermarkMaterial)) {
            return ValidationResult(false, """
                |watermark_material(app.cutout4.WatermarkMaterial).
                | Expected:
                |${_infoWatermarkMaterial}
                | Found:
                |${_existingWatermarkMaterial}
                """.trimMargin())
        }
        val _columnsTemplateDb: MutableMap<String, TableInfo.Column> = mutableMapOf()
        // The TEXT key at position 1 matches PRIMARY KEY(`template_id`) in createAllTables.
        _columnsTemplateDb.put("template_id", TableInfo.Column("template_id", "TEXT", true, 1, null, TableInfo.CREATED_FROM_ENTITY))
        _columnsTemplateDb.put("cache_dir", TableInfo.Column("cache_dir", "TEXT", true, 0, null, TableInfo.CREATED_FROM_ENTITY))
        _columnsTemplateDb.put("update_time", TableInfo.Column("update_time", "INTEGER", true, 0, null, TableInfo.CREATED_FROM_ENTITY))
        val _foreignKeysTemplateDb: MutableSet<TableInfo.ForeignKey> = mutableSetOf()
        val _indicesTemplateDb: MutableSet<TableInfo.Index> = mutableSetOf()
        val _infoTemplateDb: TableInfo = TableInfo("template_db", _columnsTemplateDb, _foreignKeysTemplateDb, _indicesTemplateDb)
        val _existingTemplateDb: TableInfo = read(connection, "template_db")
        if (!_infoTemplateDb.equals(_existingTemplateDb)) {
            return ValidationResult(false, """
                |template_db(app.cutout4.TemplateCacheEntity).
                | Expected:
                |${_infoTemplateDb}
                | Found:
                |${_existingTemplateDb}
                """.trimMargin())
        }
        // Reached only when all three tables match.
        return ValidationResult(true, null)
    }
}
