/*
 * Emits CutoutResult.RetouchLoading with null as the loading state.
 */
package cutout

import kotlinx.coroutines.flow.FlowCollector
import result.CutoutResult

internal suspend fun <T> FlowCollector<CutoutResult<T>>.generateImageBackgroundStart() {
    emit(CutoutResult.RetouchLoading(null))
}
