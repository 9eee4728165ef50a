/*
 * Converts any throwable through ExceptionMapper and emits the result as a CutoutResult.Error
 * item.
 */
package cutout

import app.util.ExceptionMapper
import kotlinx.coroutines.flow.FlowCollector
import result.CutoutResult

internal suspend fun <T> FlowCollector<CutoutResult<T>>.generateImageBackgroundError(cause: Throwable) {
    emit(CutoutResult.Error(ExceptionMapper.toException(cause)))
}
