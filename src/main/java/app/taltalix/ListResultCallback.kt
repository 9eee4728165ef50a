/*
 * Sends saved image paths from the preview result into the list adapter.
 */
package app.taltalix

import android.app.Activity
import androidx.activity.result.ActivityResult
import androidx.activity.result.ActivityResultCallback
import com.melvovan.drararix.module.cutout.ui.ai_background.TaltaLixListActivity

/**
 * Passes the images saved on the preview screen to the list adapter.
 */
class ListResultCallback(private val listActivity: TaltaLixListActivity) :
    ActivityResultCallback<ActivityResult> {

    override fun onActivityResult(result: ActivityResult) {
        listActivity.run {
            if (result.resultCode == Activity.RESULT_OK) {
                // The adapter changes only on RESULT_OK with a non-empty list. Missing extras, a
                // missing key or an empty list leave the current items as they are.
                result.data?.extras?.getStringArrayList("key_saved_images")?.takeIf {
                    it.isNotEmpty()
                }?.let(adapter::setItems)
            }
        }
    }
}
