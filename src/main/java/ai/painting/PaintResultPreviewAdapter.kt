/*
 * Shows result images one per row, loading each item's url with Glide into the row's image view,
 * with a default shape while loading and on error. items is a public list with no setter or notify
 * call here, so code that changes it must notify the adapter for rows to update.
 */
package ai.painting

import android.view.LayoutInflater
import android.view.ViewGroup
import androidx.recyclerview.widget.RecyclerView
import app.cutout.model.ResultItem
import com.bumptech.glide.Glide
import com.melvovan.drararix.module.cutout.databinding.CutoutItemPaintResultPreviewBinding
import com.melvovan.drararix.module.photo.R

class PaintResultPreviewAdapter : RecyclerView.Adapter<RecyclerView.ViewHolder>() {
    val items: MutableList<ResultItem> = ArrayList()

    inner class PreviewViewHolder(val binding: CutoutItemPaintResultPreviewBinding) :
        RecyclerView.ViewHolder(binding.root)

    override fun getItemCount(): Int = items.size

    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): RecyclerView.ViewHolder {
        return PreviewViewHolder(
            CutoutItemPaintResultPreviewBinding.inflate(
                LayoutInflater.from(parent.context),
                parent,
                false
            )
        )
    }

    override fun onBindViewHolder(holder: RecyclerView.ViewHolder, position: Int) {
        (holder as PreviewViewHolder).apply {
            val data = items[position]
            binding.apply {
                // Glide.with(imageView) ties the request to the view, and loading into the same
                // view replaces the earlier request when a holder is recycled.
                Glide.with(imageView).load(data.url)
                    .placeholder(R.drawable.shape_default_image)
                    .error(R.drawable.shape_default_image)
                    .into(imageView)
            }
        }
    }
}
