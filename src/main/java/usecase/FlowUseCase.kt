package usecase

import app.coroutine.flow.FlowResult
import app.coroutine.flow.emitError
import kotlinx.coroutines.CoroutineDispatcher
import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.catch
import kotlinx.coroutines.flow.flowOn

/** A request as a cold flow on the given dispatcher; a failure is emitted as FlowResult.Error. */
abstract class FlowUseCase<in P, R>(private val coroutineDispatcher: CoroutineDispatcher) {
    operator fun invoke(parameters: P): Flow<FlowResult<R>> = createFlow(parameters).catch { emitError(it) }.flowOn(coroutineDispatcher)

    protected abstract fun createFlow(parameters: P): Flow<FlowResult<R>>
}
