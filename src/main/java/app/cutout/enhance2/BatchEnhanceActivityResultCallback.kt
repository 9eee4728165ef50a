package app.cutout.enhance2

import android.app.Activity
import android.content.Context
import android.util.Log
import androidx.activity.result.ActivityResult
import androidx.activity.result.ActivityResultCallback
import app.ai.model.EnhanceBitmaps
import app.bitmap3.ToastHelper
import app.cutout3.CutoutSession
import com.melvovan.drararix.lib.base.R
import com.melvovan.drararix.module.cutout.ui.enhance.BatchEnhanceActivity

/**
 * Handles the preview result for [BatchEnhanceActivity]: removes a deleted item
 * and refreshes the current item with the returned enhance type.
 */
class BatchEnhanceActivityResultCallback(
    private val activity: BatchEnhanceActivity,
) : ActivityResultCallback<ActivityResult> {

    /**
     * Any result code other than RESULT_OK, including cancel, is ignored entirely.
     */
    override fun onActivityResult(result: ActivityResult) {
        // Only handle RESULT_OK (resultCode == -1)
        if (result.resultCode != Activity.RESULT_OK) return

        // Extract uuid from result Intent
        val data = result.data
        // A missing intent or extra gives an empty string, which skips the deletion.
        val uuid = data?.getStringExtra("key_batch_uuid").orEmpty()

        // Remove the item with this uuid from the list if uuid is non-empty
        if (uuid.isNotEmpty()) {
            val adapter = activity.adapter
            val items = adapter.items
            val index = items.indexOfFirst { it.uniqueId == uuid }
            // indexOfFirst returns -1 when no item matches. The removal is then skipped, but the
            // delete toast still shows.
            if (index in items.indices) {
                items.removeAt(index)
                adapter.notifyItemRemoved(index)
                // The following rows rebind with their new positions. With 5 items, removing index
                // 1 leaves 4, so rows 1 to 3 change.
                adapter.notifyItemRangeChanged(index, items.size - index)
            }
            // Show deletion toast with the key_delete string
            val context: Context = activity
            val msg = context.getString(R.string.key_delete)
            ToastHelper.showDeleteToast(context, msg)
        }

        // Refresh the current item with the new enhance type
        val sessionParams = CutoutSession.instance.cutoutParams
        // This runs independently of the deletion above, so both can happen. It only runs when the
        // session holds params.
        if (sessionParams != null) {
            val data2 = result.data
            val pointConsumed = if (data2 != null) {
                data2.getBooleanExtra("key_is_point_consumed", false)
            } else {
                false
            }

            // Get new enhance type from extra "key_enhance_type"
            val enhanceType: Int = if (data2 != null) {
                // A missing extra falls back to the current model type.
                data2.getIntExtra("key_enhance_type", activity.currentModel.type)
            } else {
                activity.currentModel.type
            }

            Log.w("devlog", "previewImageResult newEnhanceType: $enhanceType")

            // Update the current item with its bitmaps
            val item = EnhanceBitmaps(
                sessionParams.uniqueId,
                sessionParams.srcBitmap,
                sessionParams.enhanceBitmap
            )
            // The session's uniqueId decides which item is updated.
            activity.adapter.updateItemState(
                item,
                pointConsumed,
                enhanceType
            )
        }
    }
}
