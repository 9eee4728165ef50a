/*
 * Builds a new AccountViewModel on each get() call, taking a fresh value from each of the three
 * injected providers and creating a new BillingErrorReporter, so nothing is cached between calls.
 */
package app.di

import app.core.BillingErrorReporter
import app.data.DataSourceProvider
import app.injection.ServiceFactory
import app.injection.UseCaseProvider
import app.provider.Provider
import kotlin.jvm.internal.k_2

class AccountViewModelProvider(
    val dataSourceProvider: DataSourceProvider,
    val repositoryProvider: ServiceFactory,
    val useCaseProvider: UseCaseProvider
) : Provider<AccountViewModel> {
    override fun get(): AccountViewModel = AccountViewModel(
        app = k_2(),
        billingErrorReporter = BillingErrorReporter(),
        dataSource = dataSourceProvider.get(),
        repository = repositoryProvider.get(),
        useCase = useCaseProvider.get()
    )
}
