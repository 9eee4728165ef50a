/*
 * Decodes a size-limited preview bitmap for each batch item in list order and emits each one as a
 * Loaded state tagged with the item's position.
 */
package app.cutout.enhance4

import app.ai.model.EnhanceBitmaps
import app.ai.model.ImageInfo
import app.bitmap3.BitmapHelper
import app.cutout4.BatchEnhanceItem
import app.state.LorroVexState
import kotlinx.coroutines.flow.FlowCollector
import java.util.ArrayList

class BatchEnhancePreviewLoader(
    private val items: ArrayList<BatchEnhanceItem> ,
    private val targetSize: Int
)  {
    suspend operator fun invoke(flowCollector: FlowCollector<LorroVexState>) {
        // The index comes from this mapped list, so it equals the item's position in items; an
        // empty list emits nothing.
        items.map { item ->
            item.run {
                ImageInfo(imageUri, uniqueId)
            }
        }.forEachIndexed { index , imageInfo ->
            val bitmap = BitmapHelper.createLimitSizeBitmap(imageInfo.imageUri, targetSize)

            flowCollector.emit(
                LorroVexState.Loaded(
                    EnhanceBitmaps(
                        imageInfo.imageId, bitmap
                    ),
                    index,
                )
            )
        }
    }
}
