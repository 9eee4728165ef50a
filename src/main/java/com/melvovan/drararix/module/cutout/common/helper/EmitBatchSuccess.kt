/*
 * Wraps a cutout image and its index in CutoutResult.Success and emits it to the collector.
 */
package com.melvovan.drararix.module.cutout.common.helper

import kotlinx.coroutines.flow.FlowCollector
import sa.CutoutImage
import wa.CutoutResult

private suspend fun FlowCollector<CutoutResult<CutoutImage>>.emitBatchSuccess(
    cutoutImage: CutoutImage,
    index: Int
) {
    emit(CutoutResult.Success(cutoutImage, index))
}
