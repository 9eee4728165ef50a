package app.cutout.enhance2

import android.graphics.Bitmap
import app.ai.model.EnhanceBitmaps
import app.cutout4.BatchEnhanceItem
import com.melvovan.drararix.module.cutout.ui.enhance.BatchEnhanceActivity

/**
 * Lambda that receives the source and enhanced bitmap pair for [item],
 * updates the adapter with it and resets [BatchEnhanceActivity.allUnlocked].
 */
class BatchEnhanceResultCallback(
    private val activity: BatchEnhanceActivity,
    private val item: BatchEnhanceItem,
) : Function1<Any, Any?> {

    override fun invoke(p1: Any): Any? {
        // Expects Pair(source, enhanced). If either element is not a Bitmap, a ClassCastException
        // is thrown.
        val pair = p1 as Pair<*, *>
        val srcBitmap = pair.component1() as Bitmap
        val enhanceBitmap = pair.component2() as Bitmap

        // Get adapter and the current model type
        val adapter = activity.adapter
        val enhanceType = activity.currentModel.type

        // Update item state with the new bitmaps and the current model type
        val bitmap = EnhanceBitmaps(item.uniqueId, srcBitmap, enhanceBitmap)
        // Passes false for the point-consumed argument, whereas the preview result reads it from
        // the intent.
        adapter.updateItemState(bitmap, false, enhanceType)

        // Every new result clears allUnlocked.
        activity.allUnlocked = false

        return Unit
    }
}
