/*
 * Binds each Uri in a BindingListAdapter list to an ItemPhotoWallPreviewBinding row by loading it
 * into imageView with Glide.
 */
package app.photo.wall

import android.net.Uri
import app.core.ui.BindingListAdapter
import com.bumptech.glide.Glide
import com.melvovan.drararix.module.photo.R
import com.melvovan.drararix.module.photo.databinding.ItemPhotoWallPreviewBinding

class PreviewItemBinder :
    BindingListAdapter<ItemPhotoWallPreviewBinding, Uri>(ItemPhotoWallPreviewBinding::inflate) {
    override fun bindItem(binding: ItemPhotoWallPreviewBinding, item: Uri, position: Int) {
        // The default image shape shows while the image loads and stays if loading fails.
        Glide.with(binding.imageView).load(item)
            .placeholder(R.drawable.shape_default_image).error(R.drawable.shape_default_image)
            .into(binding.imageView)
    }
}
