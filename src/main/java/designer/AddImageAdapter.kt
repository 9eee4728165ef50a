/*
 * Shows the picked images in `images` as preview tiles, plus one trailing add slot while fewer
 * than `maxCount` are present. Tapping the add slot goes through DesignerClickListener kind 0,
 * which reads `images` and `maxCount` to ask `onAddClick` for the free-slot count. Tapping a
 * preview stores its index in `imageSource` before `previewMultiImage` runs. The adapter never
 * fills `images` itself.
 */
package designer

import android.view.LayoutInflater
import android.view.ViewGroup
import androidx.recyclerview.widget.RecyclerView
import com.bumptech.glide.Glide
import com.melvovan.common.cutout.data.AddImageData
import com.melvovan.drararix.module.main.databinding.ItemBrabeToAddImageBinding
import app.view.anim.ViewUtils
import app.cutout.callbacks.CutoutPreviewMultiCallback
import app.alvarel.ResultCallback

class AddImageAdapter(
    val onAddClick: ResultCallback,
    val imageSource: CutoutPreviewMultiCallback,
) :
    RecyclerView.Adapter<AddImageAdapter.AddImageViewHolder>() {

    /**
     * With the default of 1, a single tile shows: the add slot while `images` is empty, otherwise
     * the first image.
     */
    var maxCount = 1

    val images = arrayListOf<AddImageData>()

    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): AddImageViewHolder {
        val binding = ItemBrabeToAddImageBinding.inflate(
            LayoutInflater.from(parent.context), parent, false
        )
        return AddImageViewHolder(binding)
    }

    // One extra slot for the "add" button while there is room for more images
    override fun getItemCount(): Int {
        // Example: `maxCount` 3 with 2 images gives 3 items, the last being the add slot. With 3
        // or more images it gives 3, so any images beyond `maxCount` are not shown.
        return if (images.size < maxCount) {
            images.size + 1
        } else {
            maxCount
        }
    }

    override fun onBindViewHolder(holder: AddImageViewHolder, position: Int) {
        // Only the trailing add slot has `position == images.size`, so `getOrNull` returns null
        // exactly for it.
        val image = images.getOrNull(position)
        val binding = holder.binding
        val layoutParams = binding.root.layoutParams as ViewGroup.MarginLayoutParams
        // The first tile sits flush at the start; every later tile gets an 8dp gap.
        layoutParams.marginStart = if (position == 0) 0 else 8.dpToPx<Int>()
        binding.root.layoutParams = layoutParams
        if (image == null) {
            ViewUtils.setVisible(binding.addImageLayout, true)
            ViewUtils.setVisible(binding.displayImage, false)
            ViewUtils.setVisible(binding.clearImageIv, false)
        } else {
            ViewUtils.setVisible(binding.addImageLayout, false)
            ViewUtils.setVisible(binding.displayImage, true)
            ViewUtils.setVisible(binding.clearImageIv, true)
            Glide.with(binding.displayImage).load(image.resourceUrl)
                .into(binding.displayImage)
        }
        binding.addImageLayout.setOnClickListener(
            DesignerClickListener(this, 0)
        )
        binding.displayImage.setOnClickListener {
            // This is set first so `previewMultiImage` can open at the tapped tile.
            imageSource.currentModifyIndex = position
            previewMultiImage(imageSource)
        }
        binding.clearImageIv.setOnClickListener {
            imageSource.sourceImages.remove(image)
            notifyItemRemoved(position)
        }
    }

    inner class AddImageViewHolder(val binding: ItemBrabeToAddImageBinding) :
        RecyclerView.ViewHolder(binding.root)
}
