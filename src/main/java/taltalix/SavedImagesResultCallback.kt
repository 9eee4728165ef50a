/*
 * Handles the result of the saved-images screen by marking the returned images as saved in the
 * activity's adapter.
 */
package taltalix

import android.app.Activity
import androidx.activity.result.ActivityResult
import androidx.activity.result.ActivityResultCallback
import com.melvovan.drararix.module.cutout.ui.ai_background.TaltaLixGeneratorActivity
import app.taltalix.TaltaLixAdapter

internal class SavedImagesResultCallback(
    private val activity: TaltaLixGeneratorActivity,
) : ActivityResultCallback<ActivityResult> {

    override fun onActivityResult(result: ActivityResult) {
        // A cancelled result, missing extras, a missing list or an empty list all leave the
        // adapter untouched.
        if (result.resultCode == Activity.RESULT_OK) {
            val savedImages = result.data?.extras?.getStringArrayList(SAVED_IMAGES_KEY)
            if (!savedImages.isNullOrEmpty()) {
                (activity.uiHelperLazy.value as TaltaLixAdapter).markSaved(savedImages)
            }
        }
    }

    private companion object {
        const val SAVED_IMAGES_KEY = "key_saved_images"
    }
}
