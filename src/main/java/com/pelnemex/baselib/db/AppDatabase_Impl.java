/*
 * Room's implementation of AppDatabase. It builds the SQLite open helper whose callback creates,
 * drops, opens and validates the single template table, sets up change tracking for that table,
 * clears it on request, and hands out one lazily created TemplateCacheDao. During opening Room
 * calls createAllTables and onCreate for a new file and onValidateSchema to compare the table on
 * disk with the expected columns. It then calls onOpen, which stores the database and starts the
 * invalidation tracker before user callbacks run.
 */
package com.pelnemex.baselib.db;

import androidx.annotation.NonNull;
import androidx.room.DatabaseConfiguration;
import androidx.room.InvalidationTracker;
import androidx.room.RoomDatabase;
import androidx.room.RoomOpenHelper;
import androidx.room.migration.AutoMigrationSpec;
import androidx.room.migration.Migration;
import androidx.room.util.DBUtil;
import androidx.room.util.TableInfo;
import androidx.sqlite.db.SupportSQLiteDatabase;
import androidx.sqlite.db.SupportSQLiteOpenHelper;

import java.util.Arrays;
import java.util.Collections;
import java.util.HashMap;
import java.util.HashSet;
import java.util.List;
import java.util.Map;
import java.util.Set;

import unnamed.TemplateCacheDao;
import unnamed.TemplateCacheDao_Impl;

@SuppressWarnings("unchecked")
public final class AppDatabase_Impl extends AppDatabase {
    /**
     * volatile so the lock-free read in templateDao sees a DAO only after it is fully constructed.
     */
    public volatile TemplateCacheDao _templateCacheDao;

    @Override
    public SupportSQLiteOpenHelper createOpenHelper(DatabaseConfiguration config) {
        // Delegate(1) declares schema version 1, matching the @Database version, and the identity
        // hash passed after the delegate must equal the one createAllTables writes into
        // room_master_table.
        final SupportSQLiteOpenHelper.Callback _openCallback = new RoomOpenHelper(config, new RoomOpenHelper.Delegate(1) {
            @Override
            public void createAllTables(SupportSQLiteDatabase _db) {
                // Column nullability here must agree with onValidateSchema: template_id,
                // cache_dir, template_json and time_millis are NOT NULL, background and materials
                // may be null, and template_id is the only primary-key column.
                _db.execSQL("CREATE TABLE IF NOT EXISTS `template` (`template_id` INTEGER NOT NULL, `cache_dir` TEXT NOT NULL, `background` TEXT, `materials` TEXT, `template_json` TEXT NOT NULL, `time_millis` INTEGER NOT NULL, PRIMARY KEY(`template_id`))");
                _db.execSQL("CREATE TABLE IF NOT EXISTS room_master_table (id INTEGER PRIMARY KEY,identity_hash TEXT)");
                // Stores this build's schema identity hash so that later opens can detect a
                // database created with a different schema.
                _db.execSQL("INSERT OR REPLACE INTO room_master_table (id,identity_hash) VALUES(42, 'a1a87ba85761d354d5e51861d5c32bdb')");
            }

            @Override
            public void dropAllTables(SupportSQLiteDatabase _db) {
                // Only the template table is dropped; registered callbacks are then told that a
                // destructive migration happened.
                _db.execSQL("DROP TABLE IF EXISTS `template`");
                final List<? extends RoomDatabase.Callback> _callbacks = mCallbacks;
                if (_callbacks != null) {
                    for (int _i = 0, _size = _callbacks.size(); _i < _size; _i++) {
                        _callbacks.get(_i).onDestructiveMigration(_db);
                    }
                }
            }

            @Override
            public void onCreate(SupportSQLiteDatabase _db) {
                final List<? extends RoomDatabase.Callback> _callbacks = mCallbacks;
                if (_callbacks != null) {
                    for (int _i = 0, _size = _callbacks.size(); _i < _size; _i++) {
                        _callbacks.get(_i).onCreate(_db);
                    }
                }
            }

            @Override
            public void onOpen(SupportSQLiteDatabase _db) {
                // Assigned before the invalidation tracker is initialised on this database and
                // before user callbacks see it.
                mDatabase = _db;
                internalInitInvalidationTracker(_db);
                final List<? extends RoomDatabase.Callback> _callbacks = mCallbacks;
                if (_callbacks != null) {
                    for (int _i = 0, _size = _callbacks.size(); _i < _size; _i++) {
                        _callbacks.get(_i).onOpen(_db);
                    }
                }
            }

            @Override
            public void onPreMigrate(SupportSQLiteDatabase _db) {
                // Removes full-text-search sync triggers before a migration runs.
                DBUtil.dropFtsSyncTriggers(_db);
            }

            @Override
            public void onPostMigrate(SupportSQLiteDatabase _db) {
            }

            @Override
            public RoomOpenHelper.ValidationResult onValidateSchema(SupportSQLiteDatabase _db) {
                // Sized for the six columns. The fourth Column argument is the primary-key
                // position: 1 for template_id and 0 for columns outside the key.
                final HashMap<String, TableInfo.Column> _columnsTemplate = new HashMap<String, TableInfo.Column>(6);
                _columnsTemplate.put("template_id", new TableInfo.Column("template_id", "INTEGER", true, 1, null, TableInfo.CREATED_FROM_ENTITY));
                _columnsTemplate.put("cache_dir", new TableInfo.Column("cache_dir", "TEXT", true, 0, null, TableInfo.CREATED_FROM_ENTITY));
                _columnsTemplate.put("background", new TableInfo.Column("background", "TEXT", false, 0, null, TableInfo.CREATED_FROM_ENTITY));
                _columnsTemplate.put("materials", new TableInfo.Column("materials", "TEXT", false, 0, null, TableInfo.CREATED_FROM_ENTITY));
                _columnsTemplate.put("template_json", new TableInfo.Column("template_json", "TEXT", true, 0, null, TableInfo.CREATED_FROM_ENTITY));
                _columnsTemplate.put("time_millis", new TableInfo.Column("time_millis", "INTEGER", true, 0, null, TableInfo.CREATED_FROM_ENTITY));
                final HashSet<TableInfo.ForeignKey> _foreignKeysTemplate = new HashSet<TableInfo.ForeignKey>(0);
                final HashSet<TableInfo.Index> _indicesTemplate = new HashSet<TableInfo.Index>(0);
                final TableInfo _infoTemplate = new TableInfo("template", _columnsTemplate, _foreignKeysTemplate, _indicesTemplate);
                // Reads the actual table layout from the database. Any difference in columns,
                // types, nullability, key position, foreign keys or indices fails validation, and
                // the message shows both the expected and the found layout.
                final TableInfo _existingTemplate = TableInfo.read(_db, "template");
                if (!_infoTemplate.equals(_existingTemplate)) {
                    return new RoomOpenHelper.ValidationResult(false, "template(com.pelnemex.baselib.data.Template).\n"
                            + " Expected:\n" + _infoTemplate + "\n"
                            + " Found:\n" + _existingTemplate);
                }
                return new RoomOpenHelper.ValidationResult(true, null);
            }
        }, "a1a87ba85761d354d5e51861d5c32bdb", "bab7c523b2ed60d1199733a4000403c0");
        // The file name and the SQLite implementation come from the configuration that the Room
        // builder produced.
        final SupportSQLiteOpenHelper.Configuration _sqliteConfig = SupportSQLiteOpenHelper.Configuration.builder(config.context).name(config.name).callback(_openCallback).build();
        final SupportSQLiteOpenHelper _helper = config.sqliteOpenHelperFactory.create(_sqliteConfig);
        return _helper;
    }

    @Override
    public InvalidationTracker createInvalidationTracker() {
        final HashMap<String, String> _shadowTablesMap = new HashMap<String, String>(0);
        final HashMap<String, Set<String>> _viewTables = new HashMap<String, Set<String>>(0);
        // Change tracking covers only the template table, with no shadow tables or views to map.
        return new InvalidationTracker(this, _shadowTablesMap, _viewTables, "template");
    }

    @Override
    public void clearAllTables() {
        // Throws on the main thread unless main-thread queries were allowed, because the delete
        // and the vacuum block.
        super.assertNotMainThread();
        final SupportSQLiteDatabase _db = super.getOpenHelper().getWritableDatabase();
        try {
            // The DELETE runs inside a transaction, so it is applied completely or not at all.
            super.beginTransaction();
            _db.execSQL("DELETE FROM `template`");
            super.setTransactionSuccessful();
        } finally {
            super.endTransaction();
            // After the transaction ends, a full WAL checkpoint writes the deletions into the main
            // file. VACUUM, which SQLite does not allow inside a transaction, is skipped when an
            // outer transaction is still open.
            _db.query("PRAGMA wal_checkpoint(FULL)").close();
            if (!_db.inTransaction()) {
                _db.execSQL("VACUUM");
            }
        }
    }

    @Override
    public Map<Class<?>, List<Class<?>>> getRequiredTypeConverters() {
        final HashMap<Class<?>, List<Class<?>>> _typeConvertersMap = new HashMap<Class<?>, List<Class<?>>>();
        // TemplateCacheDao needs no extra type converters.
        _typeConvertersMap.put(TemplateCacheDao.class, Collections.emptyList());
        return _typeConvertersMap;
    }

    @Override
    public Set<Class<? extends AutoMigrationSpec>> getRequiredAutoMigrationSpecs() {
        // There are no auto-migrations, so no specs are required and getAutoMigrations returns an
        // empty list.
        final HashSet<Class<? extends AutoMigrationSpec>> _autoMigrationSpecsSet = new HashSet<Class<? extends AutoMigrationSpec>>();
        return _autoMigrationSpecsSet;
    }

    @Override
    public List<Migration> getAutoMigrations(
            @NonNull Map<Class<? extends AutoMigrationSpec>, AutoMigrationSpec> autoMigrationSpecs) {
        final List<Migration> _autoMigrations = Arrays.asList(new Migration[0]);
        return _autoMigrations;
    }

    @Override
    public TemplateCacheDao templateDao() {
        // Lock-free fast path; the field is checked again inside the lock so that concurrent first
        // callers share one DAO for this database.
        if (_templateCacheDao != null) {
            return _templateCacheDao;
        } else {
            synchronized(this) {
                if(_templateCacheDao == null) {
                    _templateCacheDao = new TemplateCacheDao_Impl(this);
                }
                return _templateCacheDao;
            }
        }
    }
}
