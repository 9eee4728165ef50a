/*
 * Shows each entry of images as a preview item, loading its imageUri through Glide, with one item
 * per element and no extra slot. The caller fills the list, and its contents appear only after
 * RecyclerView is notified.
 */
package app.editlist

import android.view.LayoutInflater
import android.view.ViewGroup
import androidx.recyclerview.widget.RecyclerView
import com.bumptech.glide.Glide
import com.melvovan.drararix.data.ImageBean
import com.melvovan.drararix.module.main.databinding.ItemImagePerviewBinding

class ImagePreviewAdapter : RecyclerView.Adapter<RecyclerView.ViewHolder>() {

    val images: ArrayList<ImageBean> = ArrayList()

    override fun getItemCount(): Int = images.size

    override fun onBindViewHolder(holder: RecyclerView.ViewHolder, position: Int) {
        (holder as PreviewViewHolder).apply {
            // Indexing images directly holds because the item count equals the list size.
            val item: ImageBean = images[position]
            binding.apply {
                Glide.with(previewImage)
                    .load(item.imageUri)
                    .into(previewImage)
            }
        }
    }

    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): RecyclerView.ViewHolder {
        val binding = ItemImagePerviewBinding.inflate(
            LayoutInflater.from(parent.context), parent, false
        )
        return PreviewViewHolder(binding)
    }

    inner class PreviewViewHolder(val binding: ItemImagePerviewBinding) : RecyclerView.ViewHolder(binding.root)

}
