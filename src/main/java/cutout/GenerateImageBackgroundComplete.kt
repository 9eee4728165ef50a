/*
 * Emits CutoutResult.Idle with null, the finishing state for background generation.
 */
package cutout

import kotlinx.coroutines.flow.FlowCollector
import result.CutoutResult

internal suspend fun <T> FlowCollector<CutoutResult<T>>.generateImageBackgroundComplete() {
    emit(CutoutResult.Idle(null))
}
