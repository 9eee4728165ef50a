/*
 * Behaves exactly as SingleImagePickCallback. When the result is true and pendingImageUri is set,
 * the Uri goes to handleMultipleUris wrapped in a one-element list if multi-selection is checked,
 * and otherwise to handleSingleUri. In every other case nothing happens.
 */
package app.dialog2

import androidx.activity.result.ActivityResultCallback
import com.melvovan.drararix.module.photo.databinding.BottomSheetPhotoWallBinding
import app.photowall.PhotoWallSheet

class SingleImagePickCallbackAlt(
    val owner: PhotoWallSheet
) : ActivityResultCallback<Boolean> {
    override fun onActivityResult(granted: Boolean) {
        if (granted) {
            val imageUri = owner.pendingImageUri
            if (imageUri != null) {
                val binding = owner.binding as BottomSheetPhotoWallBinding
                val multiSelection = binding.multiSelectionCtv
                if (multiSelection.isChecked) {
                    val uris = arrayListOf(imageUri)
                    owner.handleMultipleUris(uris)
                } else {
                    owner.handleSingleUri(imageUri)
                }
            }
        }
    }
}
