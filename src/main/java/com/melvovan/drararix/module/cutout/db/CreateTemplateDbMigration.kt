/*
 * Schema step that adds the template_db table, which records a cache directory and update time for
 * each template_id.
 */
package com.melvovan.drararix.module.cutout.db

import androidx.room.migration.Migration
import androidx.sqlite.db.SupportSQLiteDatabase

class CreateTemplateDbMigration(startVersion: Int, endVersion: Int) : Migration(startVersion, endVersion) {

    override fun migrate(db: SupportSQLiteDatabase) {
        // IF NOT EXISTS makes a repeat run harmless, and the columns must match Room's expected
        // template_db schema.
        db.execSQL(
            "CREATE TABLE IF NOT EXISTS `template_db` (\n" +
                    "    `template_id` TEXT NOT NULL,\n" +
                    "    `cache_dir` TEXT NOT NULL,\n" +
                    "    `update_time` INTEGER NOT NULL,\n" +
                    "    PRIMARY KEY(`template_id`)\n" +
                    ")"
        )

    }
}
