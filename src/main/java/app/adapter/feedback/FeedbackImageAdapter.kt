/*
 * Lists feedback screenshots with a trailing add-image tile and forwards add, remove and preview
 * taps to an optional ImageActionListener. Callers own the public images list and must notify the
 * adapter after changing it. Each row is either an image with a remove button or, past the last
 * image, the add tile. The first row has no left margin and every other row gets 7dp.
 */
package app.adapter.feedback

import android.content.res.Resources
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.recyclerview.widget.RecyclerView
import com.bumptech.glide.Glide
import com.melvovan.drararix.module.main.data.ImageBean
import com.melvovan.drararix.module.main.databinding.ItemFeedbackImageBinding
import fe.GlideRequests

class FeedbackImageAdapter(private val listener: ImageActionListener? = null) :
    RecyclerView.Adapter<RecyclerView.ViewHolder>() {

    val images = arrayListOf<ImageBean>()

    /**
     * The extra add slot appears while there are at most three images: 0 images give 1 row, 3 give
     * 4 rows, and 4 give 4 rows with no add tile.
     */
    override fun getItemCount(): Int {
        return if (images.size <= 3) {
            images.size + 1
        } else {
            images.size
        }
    }

    override fun onBindViewHolder(holder: RecyclerView.ViewHolder, position: Int) {
        val viewHolder = holder as FeedbackImageViewHolder
        // Positions past the end of the list map to null, and null selects the add tile.
        val imageBean = if (position < images.size) {
            images[position]
        } else {
            null
        }
        viewHolder.apply {
            binding.apply {

                // The margin is set on every bind because rows are recycled; otherwise a recycled
                // row could keep the 7dp margin at position 0.
                var params = root.layoutParams as ViewGroup.MarginLayoutParams
                params.leftMargin = if (position == 0) {
                    0
                } else {
                    (Resources.getSystem().displayMetrics.density * 7 + 0.5f).toInt()
                }
                root.layoutParams = params

                if (imageBean == null) {
                    addImageRl.visibility = View.VISIBLE
                    image.visibility = View.GONE
                    removeIv.visibility = View.GONE
                } else {
                    addImageRl.visibility = View.GONE
                    image.visibility = View.VISIBLE
                    removeIv.visibility = View.VISIBLE
                    (Glide.with(image) as GlideRequests).load(imageBean.imageUri).into(image)
                }

                // Click listeners are set on all three views whatever their visibility; with a
                // null listener, taps do nothing.
                addImageRl.setOnClickListener {
                    listener?.onAddImage()
                }

                removeIv.setOnClickListener {
                    // The listener receives the position captured when the row was bound.
                    listener?.onRemoveImage(position)
                }

                image.setOnClickListener {
                    // onPreviewImage carries no index, so the listener is not told which image was
                    // tapped.
                    listener?.onPreviewImage()
                }
            }
        }
    }

    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): RecyclerView.ViewHolder {
        return FeedbackImageViewHolder(
            ItemFeedbackImageBinding.inflate(
                LayoutInflater.from(parent.context), parent, false
            )
        )
    }

    internal inner class FeedbackImageViewHolder(val binding: ItemFeedbackImageBinding) :
        RecyclerView.ViewHolder(binding.root)
}
