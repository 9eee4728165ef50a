/*
 * Handles the result from the preview screen. On RESULT_OK it reads the returned uuid and the
 * bitmap held by CutoutSession, finds the adapter row with that uuid, stores the bitmap on that
 * row, sets the row's state to 1 and refreshes only that row.
 */
package app.cutout.resize

import android.app.Activity
import android.graphics.Bitmap
import androidx.activity.result.ActivityResult
import androidx.activity.result.ActivityResultCallback
import app.cutout3.CutoutSession
import app.cutout4.BatchModifySizeData
import com.melvovan.drararix.module.cutout.ui.resize.BatchModifySizeActivity

class BatchSizeResultCallback(private val activity: BatchModifySizeActivity) :
    ActivityResultCallback<ActivityResult> {
    override fun onActivityResult(activityResult: ActivityResult) {
        if (activityResult.resultCode == Activity.RESULT_OK) {
            var uuid: String? =
                if (activityResult.data != null) activityResult.data!!
                    .getStringExtra("uuid") else null
            var croppedBitmap: Bitmap? = CutoutSession.getInstance().bitmap
            // Nothing changes unless there is both a non-empty uuid and a session bitmap.
            if (!(uuid.isNullOrEmpty() || croppedBitmap == null)) {
                val pritaRenAdapter = activity.adapter
                val rows = pritaRenAdapter!!.items
                var index: Int = 0
                // stays -1 when no item carries the returned uuid
                var matchIndex: Int = -1
                // Scans the rows in list order and stops at the first row whose uuid matches; for
                // example, rows a, b, c with uuid b give index 1.
                val it: Iterator<Any> = rows.iterator()
                while (true) {
                    if (!it.hasNext()) {
                        break
                    }
                    val batchModifySizeData = it.next() as BatchModifySizeData
                    if (batchModifySizeData.uuid == uuid) {
                        matchIndex = index
                        break
                    }
                    index += 1
                }
                // Skips the update when no row matched, because matchIndex is still -1.
                if (matchIndex >= 0 && matchIndex < rows.size) {
                    (rows[matchIndex] as BatchModifySizeData).croppedBitmap = croppedBitmap
                    (rows[matchIndex] as BatchModifySizeData).currentState = 1
                    // Redraws only the changed row, not the whole list.
                    pritaRenAdapter.notifyItemChanged(matchIndex)
                }
            }
        }
    }
}
