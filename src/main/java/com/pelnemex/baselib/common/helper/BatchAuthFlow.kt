/*
 * Fetches config data for every batch item URI, uploads them as a batch and writes each returned
 * resource id onto the item at the same index. The flow is cold, so this work runs only when the
 * flow is collected, and it emits the same list with its items changed.
 */
package com.pelnemex.baselib.common.helper

import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.emitAll
import kotlinx.coroutines.flow.flow
import kotlinx.coroutines.flow.flowOf
import kotlinx.coroutines.flow.map
import unnamed.BatchItem

internal fun CutoutHelper.startBatchAuth(
    batchItems: List<BatchItem>,
    onError: (Int) -> Unit = { }
): Flow<List<BatchItem>> {
    return flow {
        val list = batchItems.map { it.uri }
        emitAll(
            flowOf(this@startBatchAuth.getConfigDataBatch(list, false)).map {
                val resource = this@startBatchAuth.uploadImageByUriBatch(
                    it, list, onError = onError
                )
                // The ids are matched to items by position, so there must be exactly one per item;
                // any other count throws IllegalStateException inside the flow.
                if (resource.size != batchItems.size) error("Batch auth failed, resource size \u2260 batch item size.")

                batchItems.forEachIndexed { index, item ->
                    item.resourceId = resource[index]
                }

                batchItems
            }
        )
    }
}
