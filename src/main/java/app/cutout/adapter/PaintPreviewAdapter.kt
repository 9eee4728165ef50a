/*
 * Shows image previews in a RecyclerView, loading each entry's imageUrl into the row's ImageView
 * with Glide, which uses the default shape drawable while loading and on failure. Callers fill
 * imagePreviewList directly, and no notify call is made here.
 */
package app.cutout.adapter

import android.view.LayoutInflater
import android.view.ViewGroup
import androidx.recyclerview.widget.RecyclerView
import app.cutout4.ImagePreviewData
import com.bumptech.glide.Glide
import com.melvovan.drararix.module.cutout.databinding.CutoutItemPaintResultPreviewBinding
import com.melvovan.drararix.module.photo.R

class PaintPreviewAdapter : RecyclerView.Adapter<PaintPreviewAdapter.PaintPreviewViewHolder>() {

    class PaintPreviewViewHolder(val binding: CutoutItemPaintResultPreviewBinding) : RecyclerView.ViewHolder(binding.root)

    /**
     * This list is read on every bind and is public and mutable, so whoever changes it must also
     * call the matching notify method to keep positions in range.
     */
    val imagePreviewList: MutableList<ImagePreviewData> = mutableListOf()

    override fun getItemCount(): Int {
        return imagePreviewList.size
    }

    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): PaintPreviewViewHolder {
        val inflater = LayoutInflater.from(parent.context)
        val binding = CutoutItemPaintResultPreviewBinding.inflate(inflater, parent, false)
        return PaintPreviewViewHolder(binding)
    }

    override fun onBindViewHolder(holder: PaintPreviewViewHolder, position: Int) {
        val imagePreviewData = imagePreviewList[position]
        with(holder.binding.imageView) {
            // Glide ties the request to this view, so a recycled holder's earlier load is replaced
            // instead of landing on the wrong row.
            Glide.with(this).load(imagePreviewData.imageUrl).placeholder(R.drawable.shape_default_image)
                .error(R.drawable.shape_default_image).into(this)
        }
    }
}
