/*
 * Emits the flow that transform builds from each source value; inner flows are emitted
 * uncollected.
 */
package flow

class FlatMapConcatFlow(
  val source: SafeFlow<Any?>,
  val transform: suspend (Any?) -> Flow<Any?>,
) : Flow<Flow<Any?>> {

  override suspend fun collect(collector: FlowCollector<Flow<Any?>>) {
    source.collect(FlatMapConcatCollector(collector, transform))
  }
}
