/*
 * Receives an activity result and passes the Uri stored under the key_image_uri extra to the
 * sheet's single-image handler, but only on RESULT_OK. A cancelled result, a missing intent or a
 * missing extra does nothing.
 */
package app.dialog2

import android.app.Activity
import android.net.Uri
import androidx.activity.result.ActivityResult
import androidx.activity.result.ActivityResultCallback
import androidx.core.content.IntentCompat
import app.photowall.PhotoWallSheet

class CropResultCallback(
    val owner: PhotoWallSheet
) : ActivityResultCallback<ActivityResult> {
    override fun onActivityResult(result: ActivityResult) {
        if (result.resultCode == Activity.RESULT_OK) {
            val intent = result.data
            if (intent != null) {
                val imageUri =
                    IntentCompat.getParcelableExtra(intent, "key_image_uri", Uri::class.java)
                if (imageUri != null) {
                    owner.handleSingleUri(imageUri)
                }
            }
        }
    }
}
