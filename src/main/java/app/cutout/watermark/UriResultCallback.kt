/*
 * Handles a Boolean activity result. When it is true, the fragment's photoUri goes to
 * listener.setImageUri. A null photoUri ends the call early.
 */
package app.cutout.watermark

import androidx.activity.result.ActivityResultCallback

class UriResultCallback(private val fragment: CutoutAlbumFragment) : ActivityResultCallback<Boolean> {
    override fun onActivityResult(result: Boolean) {
        // Only a true result sets the image.
        val uri = fragment.photoUri ?: return
        if (result) {
            fragment.listener?.setImageUri(uri)
        }
    }
}
