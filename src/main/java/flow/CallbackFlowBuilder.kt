/*
 * Runs a producer block like its ChannelFlowBuilder parent, then requires that the block left the
 * send side of its channel closed, so a block that returns early fails instead of finishing
 * silently.
 */
package flow

import kotlinx.coroutines.channels.BufferOverflow
import kotlinx.coroutines.channels.ProducerScope
import kotlinx.coroutines.flow.internal.ChannelFlow
import kotlin.coroutines.CoroutineContext

class CallbackFlowBuilder<T : Any?>(
  val block: suspend ProducerScope<T>.() -> Unit,
  context: CoroutineContext,
  capacity: Int,
  onBufferOverflow: BufferOverflow
) : ChannelFlowBuilder<T>(block,context, capacity, onBufferOverflow){

  override suspend fun collectTo(scope: ProducerScope<T>) {
    super.collectTo(scope)

  // Still open for sending here means the block returned without awaiting close; error throws
  // IllegalStateException with this message.
  if (!scope.isClosedForSend) {
      error("'awaitClose { yourCallbackOrListener.cancel() }' should be used in the end of callbackFlow block.\n" +
          "Otherwise, a callback/listener may leak in case of external cancellation.\n" +
          "See callbackFlow API documentation for the details.")
    }
  }

  override fun create(
    context: CoroutineContext,
    capacity: Int,
    onBufferOverflow: BufferOverflow,
  ): ChannelFlow<T> = CallbackFlowBuilder(block, context, capacity, onBufferOverflow)

}
