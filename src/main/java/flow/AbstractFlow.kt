package flow

import flow.internal.SafeCollector
import kotlin.coroutines.coroutineContext

/**
 * Base class for flow implementations with enabled context preservation.
 */
abstract class AbstractFlow<T : Any?> : Flow<T> {

  final override suspend fun collect(collector: FlowCollector<T>) {
    val safeCollector = SafeCollector(collector, coroutineContext)
    try {
      (this as SafeFlow<T>).block(safeCollector)
    } finally {
      // In finally so it runs on completion, on exception and on cancellation alike.
      safeCollector.releaseIntercepted()
    }
  }

}
