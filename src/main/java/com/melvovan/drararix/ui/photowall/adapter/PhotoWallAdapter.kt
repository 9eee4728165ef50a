/*
 * Grid adapter for one bucket's images. It holds the images currently shown and an ordered list of
 * selected images. updateImages swaps the images; when keepSelection is set it drops selections
 * missing from the new list, otherwise the selection is left untouched. Each bound cell is sized
 * to a quarter of the screen minus 47dp, gets extra margin on the first and last rows, shows its
 * 1-based selection order and loads its thumbnail centre-cropped with rounded corners.
 */
package com.melvovan.drararix.ui.photowall.adapter

import android.annotation.SuppressLint
import android.content.res.Resources
import android.view.LayoutInflater
import android.view.ViewGroup
import androidx.recyclerview.widget.RecyclerView
import com.melvovan.drararix.R
import com.melvovan.drararix.data.MediaStoreImage
import com.melvovan.drararix.databinding.ItemPhotoWallBinding
import unnamed.CenterCropTransform
import unnamed.ImageClickListener
import unnamed.MultiTransform
import unnamed.PhotoWallListener
import unnamed.RoundedCornersTransform
import unnamed.glideWith
import unnamed.screenWidth
import unnamed.setVisible

class PhotoWallAdapter(
    val showCheck: Boolean,
    val listener: PhotoWallListener,
    val mode: Int,
) :
    RecyclerView.Adapter<PhotoWallAdapter.PhotoWallViewHolder>() {
    val images = arrayListOf<MediaStoreImage>()
    var selectedImages: MutableList<MediaStoreImage> = arrayListOf()
    /**
     * Computed once per adapter: at a width of 1080 and density 3, 47dp is 141, so (1080 - 141) /
     * 4 = 234 px per cell.
     */
    var itemSize = (screenWidth() -
            Resources.getSystem().displayMetrics.density
                .times(47)
                .plus(0.5f)
                .toInt()) / 4

    @SuppressLint("NotifyDataSetChanged")
    fun updateImages(images: List<MediaStoreImage>, keepSelection: Boolean) {
        this.images.clear()
        this.images.addAll(images)
        if (keepSelection && selectedImages.isNotEmpty()) {
            // filter builds a separate list, so removing from selectedImages afterwards does not
            // change the collection being iterated.
            val discardedImages = selectedImages.filter {
                !this.images.contains(it)
            }
            discardedImages.forEach { selectedImages.remove(it) }
        }
        notifyDataSetChanged()
    }

    override fun getItemCount(): Int {
        return images.size
    }

    override fun onBindViewHolder(holder: PhotoWallViewHolder, position: Int) {
        val image = images[position]
        val row = position / 4
        // The last row is the one holding index itemCount - 1: with 10 images it is row 9 / 4 = 2,
        // covering positions 8 and 9.
        val isLastRow = row == (itemCount - 1) / 4
        val isFirstRow = row < 1
        val layoutParams = holder.binding.root.layoutParams as ViewGroup.MarginLayoutParams
        layoutParams.width = itemSize
        layoutParams.height = itemSize
        layoutParams.topMargin = if (isFirstRow) {
            Resources.getSystem().displayMetrics.density.times(4).plus(0.5f).toInt()
        } else {
            0
        }
        layoutParams.bottomMargin = if (isLastRow) {
            Resources.getSystem().displayMetrics.density.times(16).plus(0.5f).toInt()
        } else {
            0
        }
        holder.binding.checkView.setVisible(showCheck)
        // indexOf returns -1 for an unselected image, so the count shown is 0; a selected image
        // shows its 1-based order of selection.
        val selectIndex = selectedImages.indexOf(image)
        holder.binding.checkView.setCountNum(selectIndex + 1)
        holder.binding.image.glideWith().load(image.contentUri)
            .placeholder(R.drawable.shape_default_image)
            .transform(
                MultiTransform(
                    CenterCropTransform(), RoundedCornersTransform(
                        Resources.getSystem().displayMetrics.density.times(8).plus(0.5f).toInt()
                    )
                ),
                true
            )
            .into(holder.binding.image)
        // The listener gets the adapter, the image and its bound position, and the activity
        // receives the pick through onImageSelected.
        holder.binding.root.setOnClickListener(ImageClickListener(this, image, position))
    }

    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): PhotoWallViewHolder {
        return PhotoWallViewHolder(
            ItemPhotoWallBinding.inflate(
                LayoutInflater.from(parent.context),
                parent,
                false
            )
        )
    }

    inner class PhotoWallViewHolder(val binding: ItemPhotoWallBinding) :
        RecyclerView.ViewHolder(binding.root)
}
