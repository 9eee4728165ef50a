/*
 * Routes a cached-image UiState to the right callback. A Success with a layer goes to
 * onLayerLoaded, and a Failure goes to onError. Any other state is ignored.
 */
package app.cutout.coroutine

import app.cutout.callbacks.ActivityStateCallback
import app.state.UiState
import app.ui.actions2.TemplateResultHandler
import com.melvovan.drararix.module.cutout.data.CutoutLayer

class LoadCachedImageContinuation(
    private val onLayerLoaded: ActivityStateCallback,
    private val onError: TemplateResultHandler
) {

    operator fun invoke(state: UiState) {
        when (state) {
            is UiState.Success -> {
                // A null value returns quietly, but a non-null value that is not a CutoutLayer
                // makes this plain cast throw.
                val layer = state.value as CutoutLayer? ?: return
                onLayerLoaded(layer)
            }
            is UiState.Failure -> {
                // Non-Exception throwables are wrapped, so onError always receives an Exception.
                val error = state.throwable as? Exception ?: Exception(state.throwable)
                onError(error)
            }
            else -> { }
        }
    }
}
