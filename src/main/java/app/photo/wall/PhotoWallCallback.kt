/*
 * Host-side hooks for the photo wall; PhotoWallAdapter reports camera clicks, picked URIs, preview
 * requests and selection counts through them.
 */
package app.photo.wall

import android.net.Uri
import com.melvovan.drararix.module.photo.data.MediaStoreImage

interface PhotoWallCallback {
    fun onSelectionChanged(position: Int, selectedImages: ArrayList<MediaStoreImage>?)

    fun onCameraClick()

    fun onPhotoCaptured(uri: Uri)

    fun onPhotoPreview(position: Int)

    fun onSelectedCountChanged(selectedCount: Int)
}
