/*
 * Result callback for a screen launched from the image history activity. It calls refresh on that
 * activity's adapter when the screen reports success.
 */
package app.cutout.raldera

import android.app.Activity
import androidx.activity.result.ActivityResult
import androidx.activity.result.ActivityResultCallback
import com.melvovan.drararix.module.cutout.ui.swap_face.AIImageHistoryActivity

class HistoryDeleteCallback(private val activity: AIImageHistoryActivity) : ActivityResultCallback<ActivityResult> {
    override fun onActivityResult(result: ActivityResult) {
        // The list reloads only when the result reports a deleted image.
        if (result.resultCode == Activity.RESULT_OK && result.data?.getBooleanExtra("isDeleteImage", false) == true) {
            // A null data intent makes the comparison null rather than true, so the adapter is not
            // refreshed.
            activity.adapter.refresh()
        }
    }
}
