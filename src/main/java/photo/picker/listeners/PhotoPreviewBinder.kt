/*
 * Binds each preview cell of a Uri list by loading that Uri into the cell's image view.
 */
package photo.picker.listeners

import app.base.adapter.BaseBindingAdapter
import android.net.Uri
import com.bumptech.glide.Glide
import com.melvovan.drararix.module.photo.R
import com.melvovan.drararix.module.photo.databinding.ItemPhotoWallPreviewBinding

class PhotoPreviewBinder : BaseBindingAdapter<Uri, ItemPhotoWallPreviewBinding>(
    ItemPhotoWallPreviewBinding::inflate
) {
    override fun bindItem(binding: ItemPhotoWallPreviewBinding, data: Uri, position: Int) {
        // Glide ties the request to the image view, and the same default shape shows while loading
        // and if the load fails.
        Glide.with(binding.imageView)
            .load(data)
            .placeholder(R.drawable.shape_default_image)
            .error(R.drawable.shape_default_image).into(binding.imageView)
    }
}
