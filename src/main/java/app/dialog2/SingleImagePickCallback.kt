/*
 * On a true result, passes the sheet's pendingImageUri on. If the multi-selection checkbox is
 * checked, it goes as a one-item batch; otherwise it goes as a single image. A false result or a
 * null pendingImageUri does nothing.
 */
package app.dialog2

import androidx.activity.result.ActivityResultCallback
import com.melvovan.drararix.module.photo.databinding.BottomSheetPhotoWallBinding
import app.photowall.PhotoWallSheet

class SingleImagePickCallback(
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
