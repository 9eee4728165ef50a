/*
 * Shows the imageUri of each ImageBean, one row per entry of the public imageBeans list, loaded
 * through Glide with no placeholder and no size override. Callers fill the list and notify the
 * adapter themselves. There is no selection or click handling.
 */
package app.adapter.feedback

import android.view.LayoutInflater
import android.view.ViewGroup
import androidx.recyclerview.widget.RecyclerView
import com.bumptech.glide.Glide
import com.melvovan.drararix.module.main.data.ImageBean
import com.melvovan.drararix.module.main.databinding.ItemImagePerviewBinding

class ImagePreviewAdapter : RecyclerView.Adapter<RecyclerView.ViewHolder>() {

    val imageBeans = arrayListOf<ImageBean>()

    override fun getItemCount(): Int {
        return imageBeans.size
    }

    override fun onBindViewHolder(holder: RecyclerView.ViewHolder, position: Int) {
        val viewHolder = holder as ImagePreviewViewHolder
        val imageBean = imageBeans[position]
        viewHolder.apply {
            binding.apply {
                // Glide.with(previewImage) ties the request to the view's lifecycle, and into() on
                // the same view replaces any earlier load when the holder is recycled.
                Glide.with(previewImage).load(imageBean.imageUri).into(previewImage)
            }
        }
    }

    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): RecyclerView.ViewHolder {
        return ImagePreviewViewHolder(
            ItemImagePerviewBinding.inflate(
                LayoutInflater.from(parent.context), parent, false
            )
        )
    }

    internal inner class ImagePreviewViewHolder(val binding: ItemImagePerviewBinding) :
        RecyclerView.ViewHolder(binding.root)
}
