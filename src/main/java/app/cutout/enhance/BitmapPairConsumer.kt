/*
 * Takes a finished pair of bitmaps for one batch item and adds them to the activity's preview
 * adapter, tagged with the item's uri and the current mode code, then clears the pending-export
 * flag.
 */
package app.cutout.enhance

import android.graphics.Bitmap
import app.batch.BatchPreviewItem
import app.cutout.model.BatchEnhanceItem
import com.melvovan.drararix.module.cutout.ui.enhance.BatchEnhanceActivity

class BitmapPairConsumer(
    private val activity: BatchEnhanceActivity,
    private val bitmapInfo: BatchEnhanceItem
) : (Pair<Bitmap, Bitmap>) -> Unit {
    override fun invoke(bitmaps: Pair<Bitmap, Bitmap>) {
        // The pair's order is kept, and the mode code is read when the result arrives, not when
        // the item was queued.
        activity.adapter.addItem(
            BatchPreviewItem(
                bitmapInfo.uri,
                bitmaps.first,
                bitmaps.second
            ), false, modelCode = activity.currentModel.code
        )
        activity.pendingExport = false
    }
}
