/*
 * Flattens the inner flows emitted by a FlatMapConcatFlow into one stream through
 * FlattenConcatCollector.
 */
package app.flow

class FlattenConcatFlow<T>(private val source: FlatMapConcatFlow<*, T>) : Flow<T> {

    override suspend fun collect(collector: FlowCollector<T>) {
        source.collect(FlattenConcatCollector(collector))
    }

}
