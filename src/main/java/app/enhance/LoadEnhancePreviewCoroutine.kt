/*
 * Decodes a preview bitmap for each enhance item and emits each one as an indexed batch result
 * into the supplied flow collector, in list order.
 */
package app.enhance

import app.batch.BatchImageItem
import app.batch.BatchPreviewItem
import app.cutout.model.BatchEnhanceItem
import imageutil.BitmapUtils
import kotlinx.coroutines.flow.FlowCollector
import state.BatchCutoutResult

suspend fun loadEnhancePreviewCoroutine(
    collector: FlowCollector<BatchCutoutResult>,
    items: ArrayList<BatchEnhanceItem>,
    imageSize: Int
) {
    val batchImageItems =
        items.map { item -> item.uri.let { uri -> BatchImageItem(uri, item.id) } }

    // Items are decoded and emitted one at a time, so the collector sees index 0, 1, 2 and so on,
    // and each emit suspends before the next decode starts.
    batchImageItems.forEachIndexed { index, item ->
        val previewBitmap =
            BitmapUtils.decodeBitmap(item.uri, imageSize = imageSize)
        collector.emit(
            BatchCutoutResult.IndexedItem(
                item = BatchPreviewItem(item.id, previewBitmap, null),
                index = index,
                1
            )
        )
    }
}
