package com.melvovan.drararix.module.cutout.db

import androidx.room.InvalidationTracker
import androidx.room.RoomOpenDelegateMarker
import androidx.room.migration.AutoMigrationSpec
import androidx.room.migration.Migration
import app.cutout.db.AppDatabaseDaoProvider
import app.cutout.db.AppDatabaseOpenDelegate
import app.cutout.db.TemplateConverter
import app.cutout.db.TemplateDao
import app.cutout.db.WatermarkMaterialDao
import app.cutout.support.ResourceFactory
import app.photo.task.DeferredTask
import util.lazyValue
import kotlin.reflect.KClass

/**
 * Both DAOs are built through lazyValue; the getters read them with .value rather than
 * constructing them per call.
 */
class AppDatabase_Impl : AppDatabase() {
    init {
        // The returned lazy value is not kept
        lazyValue(DeferredTask(this, 2))
    }

    @JvmField
    val watermarkMaterialDao = lazyValue(AppDatabaseDaoProvider(this))

    @JvmField
    val templateDao = lazyValue(ResourceFactory(this, 3))

    public override fun createOpenDelegate(): RoomOpenDelegateMarker = AppDatabaseOpenDelegate(this)

    public override fun createInvalidationTracker(): InvalidationTracker {
        val shadowTablesMap: MutableMap<String, String> = mutableMapOf<String, String>()
        val viewTables: MutableMap<String, Set<String>> = mutableMapOf<String, Set<String>>()
        // These table names must match the ones in clearAllTables. The empty maps mean there are
        // no FTS shadow tables or views to track.
        return InvalidationTracker(this, shadowTablesMap, viewTables, "template", "watermark_material", "template_db")
    }

    public override fun clearAllTables() {
        this.performClear(false, "template", "watermark_material", "template_db")
    }

    public override fun getRequiredTypeConverterClasses(): MutableMap<KClass<*>, List<KClass<*>>> {
        // An empty list means that class needs no converter instance supplied when the database is
        // built.
        val map: MutableMap<KClass<*>, List<KClass<*>>> = mutableMapOf<KClass<*>, List<KClass<*>>>()
        map.put(TemplateConverter::class, emptyList())
        map.put(WatermarkMaterialDao::class, emptyList())
        map.put(TemplateDao::class, emptyList())
        return map
    }

    /**
     * None are declared, so Room generates no automatic migrations here.
     */
    public override fun getRequiredAutoMigrationSpecClasses(): MutableSet<KClass<out AutoMigrationSpec>> = mutableSetOf<KClass<out AutoMigrationSpec>>()

    public override fun createAutoMigrations(autoMigrationSpecs: Map<KClass<out AutoMigrationSpec>, AutoMigrationSpec>): MutableList<Migration> = mutableListOf<Migration>()

    public override fun getWatermarkMaterialDao(): WatermarkMaterialDao {
        return this.watermarkMaterialDao.value
    }

    public override fun getTemplateDao(): TemplateDao {
        return this.templateDao.value
    }
}
