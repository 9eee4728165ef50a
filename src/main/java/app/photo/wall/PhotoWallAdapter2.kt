/*
 * Shows MediaStoreImage entries in a RecyclerView grid, four per row, followed by one footer cell.
 * An image's type picks its cell: type 1 inflates a camera cell, types 0 and 2 inflate a photo
 * cell, and the position after the last image returns -1, which gives the footer. Binding sizes
 * each cell to itemSize and adds extra margin to the first and last rows. Photo cells also show
 * their place in selectedImages and, for type 2, a duration. Callers fill images through
 * updateImages, which can prune selectedImages and then asks for a full rebind.
 */
package app.photo.wall

import android.content.res.Resources
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.view.ViewGroup.MarginLayoutParams
import androidx.recyclerview.widget.RecyclerView
import app.file.ScreenUtils
import app.common.util.TimeUtils
import app.glide.GlideRequests
import app.view.anim.ViewUtils
import imageload.g
import com.bumptech.glide.Glide
import com.melvovan.drararix.module.photo.R
import com.melvovan.drararix.module.photo.data.MediaStoreImage
import com.melvovan.drararix.module.photo.databinding.ItemCameraBinding
import com.melvovan.drararix.module.photo.databinding.ItemPhotoFooterBinding
import com.melvovan.drararix.module.photo.databinding.ItemPhotoWallBinding
import k3.f0_2
import k3.j_2

class PhotoWallAdapter2(val listener: PhotoWallCallback) :
    RecyclerView.Adapter<RecyclerView.ViewHolder>() {
    /**
     * Read only when the footer is bound, so a new value shows once the footer is rebound.
     */
    var footerHeight: Int = 0

    /**
     * Adapter positions 0 until images.size map one to one onto this list; updateImages refills it
     * in place.
     */
    val images = ArrayList<MediaStoreImage>()
    /**
     * Kept in selection order, and a photo's 1-based index here is its shown count; it can hold
     * images that are not in images.
     */
    val selectedImages = ArrayList<MediaStoreImage>()

    // Four columns across the screen width minus 47dp
    val itemSize: Int =
        (ScreenUtils.getScreenWidth() - (47 * Resources.getSystem().displayMetrics.density + 0.5f).toInt()) / 4

    /**
     * Only position images.size is past the images, and its -1 reaches the else branch of
     * onCreateViewHolder, which inflates the footer.
     */
    override fun getItemViewType(position: Int): Int {
        return if (position < images.size) {
            images[position].type
        } else {
            -1
        }
    }

    // One extra item for the footer
    override fun getItemCount(): Int {
        // With an empty list the count is 1, and position 0 is the footer.
        return images.size + 1
    }

    /**
     * Position is checked before type: position images.size is always the footer, and any other
     * position casts its holder to the class its image type selects.
     */
    override fun onBindViewHolder(holder: RecyclerView.ViewHolder, position: Int) {
        if (position < images.size) {
            when {
                // Any type other than 0 or 2 is bound as a camera cell, matching view type 1 in
                // onCreateViewHolder.
                images[position].type != 0 && images[position].type != 2 -> {
                    val cameraHolder = holder as CameraViewHolder
                    val binding = cameraHolder.binding
                    // Positions 0 to 3 form row 0 and get the top margin; position 6 is row 1 and
                    // gets none.
                    val row = position / 4
                    val isTopRow = row < 1
                    // The last row is counted from the last image's position. With 10 images,
                    // (10-1)/4 = 2 and images 8 and 9 get the bottom margin.
                    val isLastRow = row == (images.size - 1) / 4
                    val layoutParams =
                        binding.getRoot().getLayoutParams() as MarginLayoutParams
                    layoutParams.width = itemSize
                    layoutParams.height = itemSize
                    // Each dp value is multiplied by the system density and rounded by adding 0.5
                    // before truncating, so 4dp at density 2.75 gives 11.5, which becomes 11px.
                    layoutParams.topMargin =
                        if (isTopRow) (4 * Resources.getSystem().displayMetrics.density + 0.5f).toInt() else 0
                    layoutParams.bottomMargin =
                        if (isLastRow) (16 * Resources.getSystem().displayMetrics.density + 0.5f).toInt() else 0
                    // A new listener holding this adapter is set on each bind and replaces the one
                    // from the view's previous position.
                    binding.getRoot().setOnClickListener(CameraClickListener(this))
                }

                else -> {
                    val photoHolder = holder as PhotoViewHolder
                    val image = images[position]
                    val binding_ = photoHolder.binding

                    val row_ = position / 4
                    val isLastRow_ = row_ == (images.size - 1) / 4
                    val isTopRow_ = row_ < 1
                    val layoutParams_ =
                        binding_.getRoot().getLayoutParams() as MarginLayoutParams
                    layoutParams_.width = itemSize
                    layoutParams_.height = itemSize
                    layoutParams_.topMargin =
                        if (isTopRow_) (4 * Resources.getSystem().displayMetrics.density + 0.5f).toInt() else 0
                    layoutParams_.bottomMargin =
                        if (isLastRow_) (16 * Resources.getSystem().displayMetrics.density + 0.5f).toInt() else 0

                    // Set to GONE on every bind because holders are reused.
                    binding_.checkView.setVisibility(View.GONE)
                    val index = selectedImages.indexOf(image)
                    // An unselected image gives indexOf -1 and so a count of 0; the second
                    // selected image gives 2.
                    binding_.checkView.setCountNum(index + 1)
                    // The else branch hides the duration, so a reused cell never keeps a video's
                    // text.
                    if (image.type == 2) {
                        binding_.durationTv.setText(TimeUtils.formatDuration(image.duration))
                        ViewUtils.setVisible(binding_.durationTv, true)
                    } else {
                        ViewUtils.setVisible(binding_.durationTv, false)
                    }
                    (Glide.with(binding_.image) as GlideRequests).w(image.contentUri)
                        .U(R.drawable.shape_default_image)
                        .S(R.drawable.shape_default_image)
                        .y(
                            g(
                                j_2(),
                                f0_2(
                                    (8 * Resources.getSystem().displayMetrics.density + 0.5f).toInt()
                                )
                            ), true
                        )
                        .G(binding_.image)
                    // The listener captures the image and its position at bind time.
                    binding_.root.setOnClickListener(
                        PhotoClickListener(
                            this,
                            image,
                            position
                        )
                    )
                }
            }
        } else {
            val footerHolder = holder as FooterViewHolder
            val binding_ = footerHolder.binding

            val layoutParams_ = binding_.getRoot().getLayoutParams()
            // footerHeight is applied and passed back through setLayoutParams so the new height
            // takes effect.
            layoutParams_.height = footerHeight
            binding_.getRoot().setLayoutParams(layoutParams_)
        }
    }

    override fun onCreateViewHolder(
        parent: ViewGroup,
        viewType: Int
    ): RecyclerView.ViewHolder {
        // Must agree with getItemViewType and the casts in onBindViewHolder: 1 is camera, 0 and 2
        // are photo, and anything else is footer.
        return when (viewType) {
            1 -> {
                val binding = ItemCameraBinding.inflate(
                    LayoutInflater.from(parent.context),
                    parent,
                    false
                )
                CameraViewHolder(binding)
            }

            0, 2 -> {
                val binding = ItemPhotoWallBinding.inflate(
                    LayoutInflater.from(parent.context),
                    parent,
                    false
                )
                PhotoViewHolder(binding)
            }

            else -> {
                val binding = ItemPhotoFooterBinding.inflate(
                    LayoutInflater.from(parent.context),
                    parent,
                    false
                )
                FooterViewHolder(binding)
            }
        }
    }

    internal inner class PhotoViewHolder(val binding: ItemPhotoWallBinding) :
        RecyclerView.ViewHolder(binding.root)

    internal inner class CameraViewHolder(val binding: ItemCameraBinding) :
        RecyclerView.ViewHolder(binding.root)

    internal inner class FooterViewHolder(val binding: ItemPhotoFooterBinding) :
        RecyclerView.ViewHolder(binding.root)




    companion object {
        // Replaces the items; optionally drops selections that are no longer in the list
        fun updateImages(
            adapter: PhotoWallAdapter2,
            images: MutableList<MediaStoreImage>,
            isVideo: Boolean
        ) {
            val selectItems = adapter.selectedImages
            val realItems = adapter.images
            // Refilled in place, so adapter.images stays the same list object.
            realItems.clear()
            realItems.addAll(images)
            // Only when isVideo is true are selections missing from the new list dropped;
            // otherwise selectedImages keeps them.
            if (isVideo && selectItems.isNotEmpty()) {
                val removeList: MutableList<MediaStoreImage> =
                    ArrayList()

                // Removals are collected first and applied afterwards, because removing from
                // selectItems while iterating it would throw ConcurrentModificationException.
                for (item in selectItems) {
                    if (!realItems.contains(item)) {
                        removeList.add(item)
                    }
                }

                for (item in removeList) {
                    selectItems.remove(item)
                }
            }
            // Rebinds every cell, which also refreshes the counts and the footer.
            adapter.notifyDataSetChanged()
        }
    }



}
