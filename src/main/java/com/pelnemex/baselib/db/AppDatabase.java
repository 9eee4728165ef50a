/*
 * Declares a Room database, schema version 1, with one entity table and one type-converter class.
 * It hands out a single shared instance, built on first demand from the ContextProvider context
 * under the file name template-db. Companion.getDatabase reads the volatile INSTANCE without
 * locking and synchronizes only while it is still null, so callers that race through the same
 * Companion build one database.
 */
package com.pelnemex.baselib.db;

import androidx.room.Database;
import androidx.room.Room;
import androidx.room.RoomDatabase;
import androidx.room.TypeConverters;

import com.pelnemex.baselib.provider.ContextProvider;

import kotlin.jvm.internal.Intrinsics;
import kotlin.jvm.internal.DefaultConstructorMarker;
import unnamed.TemplateCacheDao;
import unnamed.TemplateCacheEntity;
import unnamed.TemplateConverters;
import unnamed.nk2;

@nk2
@Database(entities = {TemplateCacheEntity.class}, exportSchema = false, version = 1)
@TypeConverters({TemplateConverters.class})
public abstract class AppDatabase extends RoomDatabase {
    // volatile, so a thread that sees a non-null reference outside the lock also sees the fully
    // built database.
    public static volatile AppDatabase INSTANCE;

    public static final Companion Companion = new Companion(null);

    public abstract TemplateCacheDao templateDao();

    @nk2
    public static final class Companion {
        public Companion(DefaultConstructorMarker $constructor_marker) {
        }

        // Lazily builds the shared database instance with double-checked locking.
        public final AppDatabase getDatabase() {
            AppDatabase currInstance = AppDatabase.INSTANCE;
            if (currInstance == null) {
                synchronized (this) {
                    // Re-read inside the lock, because another thread may have finished building
                    // while this one waited.
                    AppDatabase instance = AppDatabase.INSTANCE;
                    if (instance == null) {
                        AppDatabase db = Room.databaseBuilder(ContextProvider.Companion.getInstance().getContext(), AppDatabase.class, "template-db").build();
                        Intrinsics.checkNotNullExpressionValue(db, "databaseBuilder(context,\u2026\n                .build()");
                        AppDatabase newInstance = db;
                        AppDatabase.INSTANCE = newInstance;
                        return newInstance;
                    }

                    // Reached when another thread built the database first; that instance is
                    // returned instead of building a second one.
                    currInstance = instance;
                }
            }

            return currInstance;
        }
    }
}
