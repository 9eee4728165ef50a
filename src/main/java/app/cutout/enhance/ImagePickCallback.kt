/*
 * Handles the image picker's result by storing the returned URI on the AI enhance activity. It
 * then loads that image in the activity's lifecycle scope, so the load is cancelled when the
 * activity is destroyed.
 */
package app.cutout.enhance

import android.app.Activity
import android.net.Uri
import androidx.activity.result.ActivityResult
import androidx.activity.result.ActivityResultCallback
import androidx.lifecycle.lifecycleScope
import com.melvovan.drararix.module.cutout.ui.enhance.AiEnhanceActivity
import kotlinx.coroutines.launch

class ImagePickCallback(private val activity: AiEnhanceActivity) : ActivityResultCallback<ActivityResult> {
    override fun onActivityResult(activityResult: ActivityResult) {
        // A cancelled or failed pick is ignored.
        if (activityResult.resultCode != Activity.RESULT_OK) {
            return
        }
        val additions = activityResult.data ?: return
        val parcelableExtra = additions.getParcelableExtra<Uri>("key_image_uri")
        // If the result lacks the "key_image_uri" extra, the current image and URI stay as they
        // are.
        if (parcelableExtra != null) {
            this.activity.imageUri = parcelableExtra
            this.activity.lifecycleScope.launch {
                loadImage(activity, parcelableExtra)
            }
        }
    }
}
