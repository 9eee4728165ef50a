/*
 * Gives Room's lazy DAO setup a fresh DatabaseDaoImpl, built on the held AppDatabase_Impl, each
 * time it is invoked.
 */
package app.cutout.db;

import com.melvovan.drararix.module.cutout.db.AppDatabase_Impl;

import kotlin.jvm.functions.Function0;

public final class AppDatabaseDaoProvider implements Function0 {
    public final AppDatabase_Impl database;

    public AppDatabaseDaoProvider(AppDatabase_Impl database) {
        this.database = database;
    }

    @Override
    public final Object invoke() {
        return new DatabaseDaoImpl(this.database);
    }
}
