package adapter

import android.content.Context
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.recyclerview.widget.RecyclerView
import com.bumptech.glide.Glide
import com.melvovan.drararix.module.cutout.data.TaltaLixItem
import com.melvovan.drararix.module.cutout.databinding.CutoutItemBackgroundPreviewBinding

/**
 * The preview's pages: each generated picture full size (its placeholder's picture while it is made), with the AI
 * label, and the saved mark once it is in the gallery.
 */
class ImageAdapter(private val context: Context) : RecyclerView.Adapter<ImageAdapter.ImageViewHolder>() {

    val items = mutableListOf<TaltaLixItem>()

    private val savedImages = mutableSetOf<String>()

    fun setData(list: List<TaltaLixItem>) {
        items.clear()
        items.addAll(list)
        notifyDataSetChanged()
    }

    fun clearItems() {
        items.clear()
        notifyDataSetChanged()
    }

    /**
     * Redraws the pages once a picture is saved at [path]: the thumbnails, which share the items, mark the saved one
     * first.
     */
    fun addSavedImage(path: String) {
        savedImages.add(path)
        notifyDataSetChanged()
    }

    override fun getItemCount(): Int = items.size

    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): ImageViewHolder {
        val binding = CutoutItemBackgroundPreviewBinding.inflate(LayoutInflater.from(context), parent, false)
        return ImageViewHolder(binding)
    }

    override fun onBindViewHolder(holder: ImageViewHolder, position: Int) {
        val item = items[position]
        val binding = holder.binding
        binding.aiGeneratedTv.visibility = if (item.state == 1) View.VISIBLE else View.GONE
        binding.downloadTv.visibility = if (item.saved) View.VISIBLE else View.GONE
        if (item.imageUrl.isNullOrEmpty()) {
            binding.imageView.setImageBitmap(item.srcBitmap)
        } else {
            Glide.with(binding.imageView).load(item.imageUrl).into(binding.imageView)
        }
    }

    class ImageViewHolder(val binding: CutoutItemBackgroundPreviewBinding) : RecyclerView.ViewHolder(binding.root)
}
