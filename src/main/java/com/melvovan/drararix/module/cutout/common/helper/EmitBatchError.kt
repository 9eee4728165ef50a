/*
 * Reports a failed image in a batch cutout flow. It logs the error message, hands the exception
 * and start time to ErrorReporter, and emits an Error result tagged with the image's index.
 */
package com.melvovan.drararix.module.cutout.common.helper

import com.melvovan.drararix.lib.base.common.exception.AppException
import e1.LogUtils
import ia.ErrorReporter
import kotlinx.coroutines.flow.FlowCollector
import sa.CutoutImage
import wa.CutoutResult

private suspend fun FlowCollector<CutoutResult<CutoutImage>>.emitBatchError(
    appException: AppException,
    startMillis: Long,
    index: Int
) {
    LogUtils.log("CutoutHelper", "lorroVex onError: ${appException.message}")
    ErrorReporter.instance.report(appException, startMillis = startMillis)
    emit(CutoutResult.Error(appException.errorCode, appException.errorLog, index))
}
