/*
 * Shows each entry of images as a row and adds one trailing add slot while fewer than maxCount
 * images are held. getItemCount decides the row count. onBindViewHolder treats any position past
 * the end of images as the add slot and switches which views are visible. It also sets new click
 * listeners on every bind. Callers change images and maxCount directly; updateItem is the only
 * method here that notifies the RecyclerView.
 */
package app.main.designer

import android.content.res.Resources
import android.view.LayoutInflater
import android.view.ViewGroup
import androidx.recyclerview.widget.RecyclerView
import app.providers.setVisibleOnMainThread
import com.bumptech.glide.Glide
import com.melvovan.common.cutout.data.AddImageData
import com.melvovan.drararix.module.main.databinding.ItemBrabeToAddImageBinding

class AddImageAdapter(
    @JvmField val addImageListener: (Int) -> Any?,
    @JvmField val imageActionListener: (Int) -> Any?,
) : RecyclerView.Adapter<RecyclerView.ViewHolder>() {
    /**
     * Upper bound on rows; images past this count stay in the list but getItemCount hides them.
     */
    @JvmField var maxCount = 1
    @JvmField val images = ArrayList<AddImageData>()

    // One extra slot for the "add image" item until the limit is reached
    override fun getItemCount(): Int {
        // E.g. maxCount 3 with 2 images gives 3 rows, where position 2 is the add slot; with 3
        // images it gives 3 rows and no add slot.
        return if (images.size < maxCount) {
            images.size + 1
        } else {
            maxCount
        }
    }

    override fun onBindViewHolder(holder: RecyclerView.ViewHolder, position: Int) {
        val viewHolder = holder as AddImageViewHolder
        // Null here means the add slot, e.g. position 2 with 2 images, which selects the first
        // branch below.
        val addImageData = images.getOrNull(position)
        val binding = viewHolder.binding

        // 8dp in pixels
        val gapMargin = (Resources.getSystem().displayMetrics.density * 8 + 0.5f).toInt()
        // The first row gets no leading gap; at density 2.75 the others get 2.75*8+0.5 = 22.5,
        // truncated to 22 px.
        val startMargin = if (position == 0) 0 else gapMargin
        val root = binding.root
        val params = root.layoutParams as ViewGroup.MarginLayoutParams
        params.marginStart = startMargin
        root.layoutParams = params

        if (addImageData == null) {
            binding.addImageLayout.setVisibleOnMainThread(true)
            binding.displayImage.setVisibleOnMainThread(false)
            binding.clearImageIv.setVisibleOnMainThread(false)
        } else {
            binding.addImageLayout.setVisibleOnMainThread(false)
            binding.displayImage.setVisibleOnMainThread(true)
            binding.clearImageIv.setVisibleOnMainThread(true)

            Glide.with(binding.displayImage).load(addImageData.resourceUrl).into(binding.displayImage)
        }

        // Listeners are replaced on each bind, so a recycled row never keeps an old position; the
        // image and remove listeners get null data on the add slot.
        binding.addImageLayout.setOnClickListener(AddImageClickListener(this))
        binding.displayImage.setOnClickListener(ImageClickListener(addImageData, this, position))
        binding.clearImageIv.setOnClickListener(
            RemoveImageClickListener(
                addImageData, this, position
            )
        )
    }

    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): RecyclerView.ViewHolder {
        val binding =
            ItemBrabeToAddImageBinding.inflate(LayoutInflater.from(parent.context), parent, false)
        return AddImageViewHolder(binding)
    }

    /** Puts data in the row at position, if that row holds an image. */
    fun updateItem(data: AddImageData, position: Int) {
        if (position >= 0 && position < images.size) {
            images[position] = data
            notifyItemChanged(position)
        }
    }

    inner class AddImageViewHolder(val binding: ItemBrabeToAddImageBinding) :
        RecyclerView.ViewHolder(binding.root)
}
