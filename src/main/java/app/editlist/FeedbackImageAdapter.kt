/*
 * Feeds a RecyclerView with feedback image tiles, followed by one trailing tile for adding another
 * while there are three or fewer images. Each bind decides from the position alone whether the
 * tile shows a loaded image with a remove button or the add tile. It then attaches click listeners
 * that carry this adapter and the bound position to handlers elsewhere. Callers fill images
 * directly, so the view shows changes only after RecyclerView is notified.
 */
package app.editlist

import android.content.res.Resources
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.recyclerview.widget.RecyclerView
import com.bumptech.glide.Glide
import com.melvovan.drararix.data.ImageBean
import com.melvovan.drararix.module.main.databinding.ItemFeedbackImageBinding

class FeedbackImageAdapter(@JvmField val listener: AdapterCallback? = null) : RecyclerView.Adapter<RecyclerView.ViewHolder>() {

    @JvmField val images: ArrayList<ImageBean> = ArrayList()

    // One extra slot for the "add image" item
    override fun getItemCount(): Int =
        if (images.size <= 3) images.size + 1 else images.size

    override fun onBindViewHolder(holder: RecyclerView.ViewHolder, position: Int) {
        (holder as ImageViewHolder).apply {
            // Any position at or past images.size is the add tile. With 3 images the count is 4
            // and position 3 gets null, while with 4 images the count stays 4 and no add tile
            // appears.
            val item: ImageBean? = if (position < images.size) images[position] else null
            binding.apply {
                val marginParams = root.layoutParams as ViewGroup.MarginLayoutParams
                // The first tile sits flush and the rest get a 7dp gap rounded to pixels, e.g.
                // density 2.0 gives 14.5, which truncates to 14.
                marginParams.leftMargin = if (position == 0) 0 else (7 * (Resources.getSystem().displayMetrics.density) + 0.5f).toInt()
                root.layoutParams = marginParams
                if (item == null) {
                    addImageRl.visibility = View.VISIBLE
                    image.visibility = View.GONE
                    removeIv.visibility = View.GONE
                } else {
                    addImageRl.visibility = View.GONE
                    image.visibility = View.VISIBLE
                    removeIv.visibility = View.VISIBLE
                    Glide.with(image)
                        .load(item.imageUri)
                        .into(image)
                }

                // The add tile's listener always gets 0 rather than the bound position.
                addImageRl.setOnClickListener(EditClickListener(this@FeedbackImageAdapter, 0))
                removeIv.setOnClickListener(RemoveClickListener(this@FeedbackImageAdapter, position))
                image.setOnClickListener(ItemClickListener(this@FeedbackImageAdapter, position))
            }
        }
    }

    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): RecyclerView.ViewHolder {
        val binding = ItemFeedbackImageBinding.inflate(
            LayoutInflater.from(parent.context), parent, false
        )
        return ImageViewHolder(binding)
    }

    inner class ImageViewHolder(val binding: ItemFeedbackImageBinding) : RecyclerView.ViewHolder(binding.root)

}
