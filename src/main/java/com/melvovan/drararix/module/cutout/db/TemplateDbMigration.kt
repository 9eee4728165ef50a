/*
 * A Room migration that creates the template_db cache table keyed by template_id, whatever version
 * pair it is given.
 */
package com.melvovan.drararix.module.cutout.db

import androidx.room.migration.Migration
import androidx.sqlite.db.SupportSQLiteDatabase

/**
 * Creates the template_db cache table.
 */
class TemplateDbMigration(startVersion: Int, endVersion: Int) : Migration(startVersion, endVersion) {
    override fun migrate(db: SupportSQLiteDatabase) {
        // IF NOT EXISTS means the statement does nothing when the table is already present.
        val sql = "CREATE TABLE IF NOT EXISTS `template_db` (\n" +
                "    `template_id` TEXT NOT NULL,\n" +
                "    `cache_dir` TEXT NOT NULL,\n" +
                "    `update_time` INTEGER NOT NULL,\n" +
                "    PRIMARY KEY(`template_id`)\n" +
                ")"
        db.execSQL(sql)
    }
}
