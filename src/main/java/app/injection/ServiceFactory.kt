/*
 * Builds a Repository from injected providers, resolving each one at the moment get() is called
 * and passing the results in Repository's constructor order.
 */
package app.injection

import android.content.Context
import app.core.BillingErrorReporter
import app.factory.Provider
import app.inject.ProviderRef
import app.provider.ApiProvider
import app.scheduling.SessionProvider
import app.store.DataProvider
import app.store.StorageProvider
import app.sync.TrackerProvider
import kotlin.jvm.internal.Lock
import java.util.concurrent.Executor

class ServiceFactory(
    private val contextProvider: ProviderRef<Context>,
    private val optionsProvider: ProviderRef<ApiProvider>,
    private val dataProvider: ProviderRef<DataProvider>,
    private val sessionProvider: SessionProvider,
    private val workerExecutorProvider: ProviderRef<Executor>,
    private val trackerProvider: ProviderRef<TrackerProvider>,
    private val storageProvider: ProviderRef<StorageProvider>,
) : Provider<Repository> {
    /**
     * Nothing is cached, so each call returns a separate Repository, with its own Lock and
     * BillingErrorReporter created fresh.
     */
    override fun get(): Repository {
        val context = contextProvider.get()
        val apiProvider = optionsProvider.get()
        // From here on, local names shadow the constructor properties, so later lines use the
        // resolved values.
        val dataProvider = dataProvider.get()
        // The session value is cast to ImageClickListener2, and any other type makes get() throw
        // ClassCastException.
        val sessionProvider = sessionProvider.get() as ImageClickListener2
        val workerExecutor = workerExecutorProvider.get()
        val trackerProvider = trackerProvider.get()
        val diagnosticsProvider = Lock()
        val billingErrorReporter = BillingErrorReporter()
        val storageProvider = storageProvider.get()

        return Repository(
            context,
            apiProvider,
            dataProvider,
            sessionProvider,
            workerExecutor,
            trackerProvider,
            diagnosticsProvider,
            billingErrorReporter,
            storageProvider
        )
    }
}
