/*
 * Runs the supplied callback on each call, never uses the collector and emits nothing.
 */
package app.cutout.coroutine

import app.state.UiState
import kotlinx.coroutines.flow.FlowCollector

class OriginImageLoadFinishHandler(private val callback: () -> Unit) {
    suspend operator fun invoke(collector: FlowCollector<UiState>) {
        callback()
    }
}
