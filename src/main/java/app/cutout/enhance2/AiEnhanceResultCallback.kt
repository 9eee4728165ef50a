/*
 * Handles the result of a launched activity. On RESULT_OK with a key_image_uri extra, it stores
 * the uri on the activity, decodes a bitmap from it off the main thread and shows that bitmap in
 * the preview.
 */
package app.cutout.enhance2

import android.app.Activity
import android.net.Uri
import androidx.activity.result.ActivityResult
import androidx.activity.result.ActivityResultCallback
import androidx.lifecycle.lifecycleScope
import app.bitmap3.BitmapHelper
import com.melvovan.drararix.module.cutout.ui.enhance.AiEnhanceActivity
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.launch
import kotlinx.coroutines.withContext

class AiEnhanceResultCallback(private val activity: AiEnhanceActivity) :
    ActivityResultCallback<ActivityResult> {
    override fun onActivityResult(result: ActivityResult) {
        if (result.resultCode == Activity.RESULT_OK) {
            result.data?.getParcelableExtra<Uri>("key_image_uri")
                ?.let { uri ->
                    activity.imageUri = uri
                    // Coroutines in lifecycleScope are cancelled when the activity is destroyed,
                    // so a late decode cannot reach a dead view.
                    activity.lifecycleScope.launch {
                        withContext(Dispatchers.IO) {
                            BitmapHelper.loadBitmapWithGlide(
                                activity,
                                uri,
                                2048,
                                0
                            )
                        }?.let {
                            // This runs after withContext returns to the scope's main dispatcher.
                            // A null bitmap leaves the preview unchanged.
                            activity.binding.previewImage.setImageBitmap(it)
                        }
                    }
                }
        }
    }
}
