package app.cutout.watermark

import androidx.activity.result.ActivityResultCallback

class UriResultCallback(private val f: CutoutAlbumFragment) : ActivityResultCallback<Boolean> {
    override fun onActivityResult(result: Boolean) {
        // Only a true result sets the image.
        val uri = f.photoUri ?: return
        if (result) {
            f.listener?.setImageUri(uri)
        }
    }
}
