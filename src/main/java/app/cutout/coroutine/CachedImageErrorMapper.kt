package app.cutout.coroutine

import app.state.UiState
import com.melvovan.drararix.module.cutout.data.CutoutLayer
import kotlinx.coroutines.flow.FlowCollector

/**
 * Maps errors encountered during the cached image loading process.
 *
 * This class is responsible for transforming throwable errors into a specific
 * state that can be emitted to the caller.
 */
class CachedImageErrorMapper {

    /**
     * Maps the encountered error to an UiState.Failure.
     *
     * This function wraps the error in an exception if it is not already one
     * and emits a failure state with the error message.
     *
     * @param state Collector that receives the state of the operation.
     * @param t The throwable error that occurred.
     */
    suspend fun map(state: FlowCollector<UiState<CutoutLayer>>, t: Throwable) {
        // A non-Exception throwable is rewrapped with only its message, so the original is not
        // kept as the cause.
        state.emit(UiState.Failure(error = t as? Exception ?: Exception(t.message)))
    }
}
