package androidx.room.support

import androidx.room.RoomDatabase
import androidx.sqlite.db.SupportSQLiteOpenHelper
import sm.c0_2

/**
 * Delegates all calls to an implementation of [SupportSQLiteOpenHelper.Factory] and wraps the
 * database object to intercept SQL queries and report them to an [androidx.room.RoomDatabase.QueryCallback].
 *
 * @constructor Creates a query interceptor wrapping the given factory.
 * @param delegate [SupportSQLiteOpenHelper.Factory] to delegate calls to.
 * @param queryCallbackScope The scope handed to [QueryInterceptorOpenHelper] for the
 * [androidx.room.RoomDatabase.QueryCallback].
 * @param queryCallback The callback to report the SQL queries to.
 *
 */
class QueryInterceptorOpenHelperFactory constructor(
    private val delegate: SupportSQLiteOpenHelper.Factory,
    private val queryCallbackScope: c0_2,
    private val queryCallback: RoomDatabase.QueryCallback
) : SupportSQLiteOpenHelper.Factory {

    /**
     * Each helper the delegate creates is wrapped, so every database it opens reports its SQL to
     * queryCallback on queryCallbackScope. The configuration is passed through unchanged.
     */
    override fun create(configuration: SupportSQLiteOpenHelper.Configuration): SupportSQLiteOpenHelper =
        QueryInterceptorOpenHelper(delegate.create(configuration), queryCallbackScope, queryCallback)

}
