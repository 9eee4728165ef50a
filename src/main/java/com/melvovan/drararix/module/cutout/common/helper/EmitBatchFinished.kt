/*
 * Counts finished chunks in a counter shared between calls, and emits Finished only on the call
 * that brings the count to exactly loopSize.
 */
package com.melvovan.drararix.module.cutout.common.helper

import kotlin.jvm.internal.Ref
import kotlinx.coroutines.flow.FlowCollector
import sa.CutoutImage
import wa.CutoutResult

private suspend fun FlowCollector<CutoutResult<CutoutImage>>.emitBatchFinished(
    chunkedIndex: Ref.IntRef,
    loopSize: Int
) {
    chunkedIndex.element++
    val finished = chunkedIndex.element == loopSize
    if (finished) {
        emit(CutoutResult.Finished())
    }
}
