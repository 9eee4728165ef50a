package app.instances

import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.SupervisorJob

/** The app-wide scope: background work whose failures do not cancel one another. */
class ScopeInitializer : () -> CoroutineScope {
    override fun invoke() = CoroutineScope(SupervisorJob() + Dispatchers.IO)
}
