/*
 * Emits a single UiState.Error, built from the given cause, into the collecting flow.
 */
package app.cutout

import kotlinx.coroutines.flow.FlowCollector
import app.state.UiState

internal suspend fun FlowCollector<UiState<*>>.generateImageBackgroundErrorFlow(cause: Throwable) {
    emit(UiState.Error(com.google.android.gms.common.internal.f0_2.c(cause)))
}
