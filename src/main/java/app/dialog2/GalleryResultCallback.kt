/*
 * Collects image Uris from an activity result and hands them to the photo picker sheet, either as
 * a batch or as a single image, depending on its multi-selection checkbox. Uris are gathered in
 * order: the intent's data first, then each clip item. In batch mode the count is capped at
 * maxBatchCount and a toast is shown. In single mode only the first Uri is used and the rest are
 * ignored. A non-OK result or an empty list does nothing.
 */
package app.dialog2

import android.app.Activity
import android.net.Uri
import androidx.activity.result.ActivityResult
import androidx.activity.result.ActivityResultCallback
import com.melvovan.drararix.lib.base.R
import com.melvovan.drararix.module.photo.databinding.BottomSheetPhotoWallBinding
import imageutil.ToastUtils
import app.photowall.PhotoWallSheet

class GalleryResultCallback(
    val owner: PhotoWallSheet
) : ActivityResultCallback<ActivityResult> {
    override fun onActivityResult(result: ActivityResult) {
        if (result.resultCode == Activity.RESULT_OK) {
            val list = ArrayList<Uri>()
            // selected starts as the full list and is replaced by a prefix only when the cap is
            // exceeded.
            var selected: List<Uri> = list
            val intent = result.data
            if (intent != null) {
                val singleUri = intent.data
                if (singleUri != null) {
                    list.add(singleUri)
                }
            }
            val clipIntent = result.data
            if (clipIntent != null) {
                val clipData = clipIntent.clipData
                if (clipData != null) {
                    val itemCount = clipData.itemCount
                    if (itemCount > 0) {
                        val end = itemCount - 1
                        var i = 0
                        while (i <= end) {
                            val itemAt = clipData.getItemAt(i)
                            val uri = itemAt.uri
                            if (uri != null) {
                                list.add(uri)
                            }
                            i++
                        }
                    }
                }
            }
            if (!list.isNullOrEmpty()) {
                val binding = owner.binding as BottomSheetPhotoWallBinding
                val multiSelection = binding.multiSelectionCtv
                if (multiSelection.isChecked) {
                    if (list.size > owner.maxBatchCount) {
                        val tips = owner.getString(R.string.key_max_batch_process_tips)
                        ToastUtils.showDialogToast(owner, tips)
                        // For example, with maxBatchCount 9 and 12 Uris, the first 9 are kept.
                        // subList is only a view, so it is copied into a new ArrayList before it
                        // is handed off.
                        selected = list.subList(0, owner.maxBatchCount)
                    }
                    owner.handleMultipleUris(ArrayList(selected))
                } else {
                    val first = list.first()
                    owner.handleSingleUri(first)
                }
            }
        }
    }
}
