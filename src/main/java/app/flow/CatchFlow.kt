package app.flow

import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.FlowCollector
import kotlinx.coroutines.flow.catch

/** The values of [flow]; an error it throws goes to [action], which may emit in their place. */
class CatchFlow<T>(
    flow: Flow<T>,
    action: suspend (FlowCollector<T>, Throwable) -> Unit
) : Flow<T> by flow.catch({ action(this, it) })
