/*
 * Uses one target for two roles. As an activity-result callback, it treats the target as a batch
 * enhance screen. As a mapping function, it passes its input to DataSource.a. On an OK result, it
 * removes the item whose uuid came back in the intent and then updates the result of the batch
 * item held in shared app state.
 */
package androidx.paging

import android.app.Activity
import android.util.Log
import androidx.activity.result.ActivityResult
import androidx.activity.result.ActivityResultCallback
import androidx.arch.core.util.Function
import app.batch.BatchPreviewItem
import com.melvovan.drararix.lib.base.R
import com.melvovan.drararix.module.cutout.ui.enhance.BatchEnhanceActivity
import kotlin.jvm.functions.Function1
import cutout.repository.AppStateHolder
import imageutil.ToastUtils

// Mapping function and batch preview result callback sharing the target [a].
class c_2(
    @JvmField val a: Any,
) : ActivityResultCallback<ActivityResult>, Function<Any?, Any?> {
    override fun onActivityResult(result: ActivityResult) {
        val host = a as BatchEnhanceActivity
        if (Activity.RESULT_OK == result.resultCode) {
            // A missing intent or extra gives an empty uuid, which skips both the removal and the
            // toast.
            var deletedUuid = result.data?.getStringExtra("key_batch_uuid").orEmpty()
            if (deletedUuid.isNotEmpty()) {
                val adapter = host.adapter
                val index = adapter.items.indexOfFirst { it.uuid == deletedUuid }
                // indexOfFirst returns -1 when no item matches, so this check fails and the list
                // is left as it was.
                if (index in adapter.items.indices) {
                    adapter.items.removeAt(index)
                    adapter.notifyItemRemoved(index)
                    // Rebinds every row after the removed one at its new position. For example,
                    // removing index 2 of 6 leaves 5 items and rebinds 3 rows, from 2 to 4.
                    adapter.notifyItemRangeChanged(index, adapter.items.size - index)
                }
                ToastUtils.showToast(host, host.getString(R.string.key_delete))
            }
            // Runs only when the app state holds a batch item, and rebuilds a preview item from
            // that item's uuid and uris.
            AppStateHolder.holder.state.batchItem?.let { item ->
                val pointConsumed = result.data?.getBooleanExtra("key_is_point_consumed", false) == true
                // Without an intent or the extra, the current model's type is used.
                val enhanceType = result.data?.getIntExtra("key_enhance_type", host.currentModel.type) ?: host.currentModel.type
                Log.w("jordan", "previewImageResult newEnhanceType: " + enhanceType)
                host.adapter.updateItemResult(
                    BatchPreviewItem(item.uuid, item.imageUri, item.resultUri),
                    pointConsumed,
                    enhanceType
                )
            }
        }
    }
    override fun apply(o: Any?): Any? = DataSource.a(a as Function1<Any?, Any?>, o)
}
