/*
 * Defines the Room database that stores template, watermark material and template cache entities
 * and hands out the template and watermark DAOs. Callers get it only through getInstance(), which
 * builds one process-wide instance from the context held by AppContextHolder and registers the
 * version 2 to 3 migration.
 */
package com.melvovan.drararix.module.cutout.db

import androidx.room.Database
import androidx.room.Room
import androidx.room.RoomDatabase
import androidx.room.TypeConverters
import app.cutout4.TemplateCacheEntity
import app.cutout4.TemplateEntity
import app.cutout4.WatermarkMaterial
import appcontext.AppContextHolder
import data.cache.Converters
import data.cache.TemplateDbDao
import data.cache.WatermarkDao

@Database(
    entities = [TemplateEntity::class, WatermarkMaterial::class, TemplateCacheEntity::class],
    version = 3,
    exportSchema = false
)
@TypeConverters(Converters::class)
abstract class AppDatabase : RoomDatabase() {

    abstract fun templateDao(): TemplateDbDao

    abstract fun watermarkDao(): WatermarkDao

    companion object {
        /**
         * 作用: 单例引用
         */
        @Volatile
        private var instance: AppDatabase? = null

        fun getInstance(): AppDatabase {
            // Double-checked locking: the volatile field is read without a lock, then read again
            // inside synchronized, so at most one builder runs.
            return instance ?: synchronized(this) {
                instance ?: Room.databaseBuilder(
                    AppContextHolder.getInstance().getContext(),
                    AppDatabase::class.java,
                    "template-db"
                )
                    .addMigrations(TemplateDbMigration(2, 3))
                    .build().also { instance = it }
            }
        }
    }
}
