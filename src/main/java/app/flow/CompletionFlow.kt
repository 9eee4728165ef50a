package app.flow

import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.FlowCollector
import kotlinx.coroutines.flow.onCompletion

/** The values of [flow], with [action] run once it ends, given the error it ended with (null when none). */
class CompletionFlow<T>(
    flow: Flow<T>,
    action: suspend (FlowCollector<T>, Throwable?) -> Unit
) : Flow<T> by flow.onCompletion({ action(this, it) })
