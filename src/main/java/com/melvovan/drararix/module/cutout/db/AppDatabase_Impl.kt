/*
 * Backs the cutout module's Room database, which covers the tables template, watermark_material
 * and template_db. Opening goes through AppDatabaseOpenDelegate, which calls back into
 * initInvalidationTracker with the live connection. The tracker and clearAllTables name the same
 * three tables, so writes to any of them reach observers and a clear empties all three. The DAO
 * getters hand out the concrete implementations held in lazy fields. No auto-migrations are
 * declared, so any schema upgrade depends on manually supplied Migration objects.
 */
package com.melvovan.drararix.module.cutout.db

import androidx.room.InvalidationTracker
import androidx.room.RoomOpenDelegateMarker
import androidx.room.migration.AutoMigrationSpec
import androidx.room.migration.Migration
import androidx.sqlite.SQLiteConnection
import app.cutout.db.AppDatabaseOpenDelegate
import app.cutout.db.WatermarkMaterialDaoImpl
import data.cache.TemplateDbDao
import data.cache.WatermarkDao
import kotlin.reflect.KClass

/**
 * Both DAOs are built lazily, once; the getters read them with .value rather than constructing
 * them per call.
 */
class AppDatabase_Impl : AppDatabase() {

    @JvmField
    val watermarkMaterialDao = lazy { WatermarkMaterialDaoImpl(this) }

    @JvmField
    val templateDao = lazy { app.cutout.db.TemplateDbDao(this) }

    /** The open delegate's hook: tells the invalidation tracker about the opened connection. */
    fun initInvalidationTracker(connection: SQLiteConnection) {
        // Must run before change observation works, since the tracker needs the opened connection
        // to watch table writes.
        internalInitInvalidationTracker(connection)
    }

    public override fun createOpenDelegate(): RoomOpenDelegateMarker = AppDatabaseOpenDelegate(this)

    public override fun createInvalidationTracker(): InvalidationTracker {
        // Both maps stay empty because the database declares no full-text shadow tables and no
        // views.
        val shadowTablesMap: MutableMap<String, String> = mutableMapOf<String, String>()
        val viewTables: MutableMap<String, Set<String>> = mutableMapOf<String, Set<String>>()
        return InvalidationTracker(this, shadowTablesMap, viewTables, "template", "watermark_material", "template_db")
    }

    public override fun clearAllTables() {
        // The first argument is Room's foreign-key flag, and false means clearing does not have to
        // handle foreign-key constraints.
        this.performClear(false, "template", "watermark_material", "template_db")
    }

    public override fun getRequiredTypeConverterClasses(): MutableMap<KClass<*>, List<KClass<*>>> {
        val map: MutableMap<KClass<*>, List<KClass<*>>> = mutableMapOf<KClass<*>, List<KClass<*>>>()
        // Each DAO interface is mapped to an empty list, meaning none of them needs a type
        // converter supplied at build time.
        map.put(WatermarkDao::class, emptyList())
        map.put(TemplateDbDao::class, emptyList())
        return map
    }

    public override fun getRequiredAutoMigrationSpecClasses(): MutableSet<KClass<out AutoMigrationSpec>> = mutableSetOf<KClass<out AutoMigrationSpec>>()

    public override fun createAutoMigrations(autoMigrationSpecs: Map<KClass<out AutoMigrationSpec>, AutoMigrationSpec>): MutableList<Migration> = mutableListOf<Migration>()

    public override fun watermarkDao(): WatermarkDao {
        return this.watermarkMaterialDao.value
    }

    public override fun templateDao(): TemplateDbDao {
        // The field is typed as app.cutout.db.TemplateDbDao but is returned here as
        // data.cache.TemplateDbDao.
        return this.templateDao.value
    }
}
