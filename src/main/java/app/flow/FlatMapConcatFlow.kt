/*
 * Maps each value of the source BlockFlow to an inner flow through transform and emits those inner
 * flows themselves, not their values, one per upstream value and in order.
 */
package app.flow

class FlatMapConcatFlow<T, R>(
    private val f: BlockFlow<T>,
    private val transform: suspend (T) -> Flow<R>
) : Flow<Flow<R>> {

    override suspend fun collect(collector: FlowCollector<Flow<R>>) {
        f.collect(FlatMapConcatCollector(collector, transform))
    }

    class FlatMapConcatCollector<T, R>(
        private val collector: FlowCollector<Flow<R>>,
        private val transform: suspend (T) -> Flow<R>
    ) : FlowCollector<T> {
        override suspend fun emit(value: T) {
            // transform runs to completion before emit, so downstream receives each inner flow
            // only once it is built.
            collector.emit(transform(value))
        }
    }
}
