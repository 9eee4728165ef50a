/*
 * Fills a thumbnail strip from TaltaLixItem entries. setData replaces the list; a tap runs
 * ThumbnailClickListener, which moves selectedPosition and then calls onItemClick. Every change
 * redraws the whole strip through notifyDataSetChanged, and addSavedImage flags whichever item is
 * selected as saved.
 */
package adapter

import android.content.res.Resources
import android.graphics.Color
import android.graphics.drawable.GradientDrawable
import android.view.ViewGroup
import android.widget.ImageView
import androidx.recyclerview.widget.RecyclerView
import com.bumptech.glide.Glide
import com.melvovan.drararix.module.cutout.data.TaltaLixItem

/** The preview's thumbnails: a tap hands its position to [onItemClick]; the selected one is framed. */
class PictureAdapter(private val onItemClick: (Int) -> Unit) : RecyclerView.Adapter<PictureAdapter.PictureViewHolder>() {

    val items = mutableListOf<TaltaLixItem>()

    /**
     * Starts at 0, so the first thumbnail is framed before any tap; a position past the end frames
     * none.
     */
    var selectedPosition = 0
        private set

    fun setData(list: List<TaltaLixItem>) {
        items.clear()
        items.addAll(list)
        notifyDataSetChanged()
    }

    fun setSelected(position: Int) {
        selectedPosition = position
        notifyDataSetChanged()
    }

    /**
     * Marks the selected item, the one that was saved to [path]; the pages share the items, so its mark shows there
     * once they are redrawn.
     */
    fun addSavedImage(path: String) {
        // getOrNull turns an empty list or an out-of-range selection into a plain redraw.
        items.getOrNull(selectedPosition)?.saved = true
        notifyDataSetChanged()
    }

    override fun getItemCount(): Int = items.size

    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): PictureViewHolder {
        // 56 dp in pixels at system density, rounded by adding 0.5: at density 3.0, 56 × 3 + 0.5 =
        // 168.5, giving a 168-pixel square.
        val size = (Resources.getSystem().displayMetrics.density * 56 + 0.5f).toInt()
        val view = ImageView(parent.context).apply {
            layoutParams = RecyclerView.LayoutParams(size, size)
            scaleType = ImageView.ScaleType.CENTER_CROP
            setPadding(4, 4, 4, 4)
        }
        return PictureViewHolder(view)
    }

    override fun onBindViewHolder(holder: PictureViewHolder, position: Int) {
        val item = items[position]
        val view = holder.imageView
        // Non-selected rows get a null background, so a recycled view drops a frame left from an
        // earlier bind.
        view.background = if (position == selectedPosition) {
            GradientDrawable().apply { setStroke(4, Color.rgb(0x55, 0x55, 0xFF)) }
        } else {
            null
        }
        if (item.imageUrl.isNullOrEmpty()) {
            view.setImageBitmap(item.srcBitmap)
        } else {
            Glide.with(view).load(item.imageUrl).into(view)
        }
        // Rebound on each bind with the current position; full-list redraws keep the captured
        // position up to date.
        view.setOnClickListener(ThumbnailClickListener(this, position))
    }

    class PictureViewHolder(val imageView: ImageView) : RecyclerView.ViewHolder(imageView)

    /** Selects the tapped thumbnail and hands its position on. */
    class ThumbnailClickListener(private val adapter: PictureAdapter, private val position: Int) :
        android.view.View.OnClickListener {
        override fun onClick(v: android.view.View?) {
            // Selection moves before onItemClick, so the callback already sees the new
            // selectedPosition.
            adapter.setSelected(position)
            adapter.onItemClick(position)
        }
    }
}
