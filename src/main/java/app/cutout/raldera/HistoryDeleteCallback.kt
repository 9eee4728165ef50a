package app.cutout.raldera

import androidx.activity.result.ActivityResult
import androidx.activity.result.ActivityResultCallback
import com.melvovan.drararix.module.cutout.ui.swap_face.AIImageHistoryActivity

class HistoryDeleteCallback(private val activity: AIImageHistoryActivity) : ActivityResultCallback<ActivityResult> {
    override fun onActivityResult(result: ActivityResult) {
        // -1 is Activity.RESULT_OK. The list reloads only when the result reports a deleted image.
        if (result.resultCode == -1 && result.data?.getBooleanExtra("isDeleteImage", false) == true) {
            activity.adapter.refresh()
        }
    }
}
