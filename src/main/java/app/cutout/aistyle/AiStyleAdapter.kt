/*
 * Shows a grid of style thumbnails with one item marked as selected, and reports the chosen
 * AiStyleData through onItemSelected. The selection changes in two ways: selectByName replaces the
 * whole list and picks by name, or a tap on a thumbnail moves the mark. Item width is computed
 * once, when the adapter is built, from the screen width. Each item's height follows from that
 * width and the style's own ratio.
 */
package app.cutout.aistyle

import android.annotation.SuppressLint
import android.content.res.Resources
import android.view.LayoutInflater
import android.view.ViewGroup
import androidx.recyclerview.widget.RecyclerView
import app.taltalix.ActivityCallback
import app.batch.AiStyleData
import app.file.ScreenUtils
import app.providers.setVisibleOnMainThread
import com.bumptech.glide.Glide
import com.melvovan.drararix.lib.base.R
import com.melvovan.drararix.module.cutout.databinding.CutoutItemTaltaLixScenesBinding

class AiStyleAdapter(private val onItemSelected: ActivityCallback) :
    RecyclerView.Adapter<RecyclerView.ViewHolder>() {

    /**
     * Holds the adapter's only data. It is replaced as a whole by selectByName and never edited in
     * place elsewhere.
     */
    private val items = ArrayList<AiStyleData>()

    /**
     * Position drawn with the check mark. It becomes -1 when selectByName finds no matching name,
     * and then no item shows as checked.
     */
    var selectedIndex: Int = 0

    // Four columns with 8dp gaps, inside 32dp of horizontal padding
    private val itemSize: Int = run {
        val paddingItemDp = (Resources.getSystem().displayMetrics.density * 32 + 0.5f).toInt()
        val containerWidthPx = ScreenUtils.screenWidth() - paddingItemDp

        val spanCount = 4
        val margin = (Resources.getSystem().displayMetrics.density * 8 + 0.5f).toInt()
        val totalWidthPx = containerWidthPx - (spanCount - 1) * margin
        // Example at density 2 on a 1080px screen: padding is 64, container is 1016, margin is 16,
        // and (1016 - 48) / 4 gives 242px per item. The +0.5f rounds each dp value to the nearest
        // pixel.
        totalWidthPx / spanCount
    }

    @SuppressLint("NotifyDataSetChanged")
    fun selectByName(name: String?, list: List<AiStyleData>?): Int {
        if (list.isNullOrEmpty()) return -1

        items.clear()
        items.addAll(list)
        if (items.isNotEmpty()) {
            var idx = 0
            if (!name.isNullOrEmpty()) {
                // The first match wins when names repeat. A missing name yields -1, so nothing is
                // reported or checked.
                idx = items.indexOfFirst { it.name == name }
            }
            selectedIndex = idx
            if (idx in items.indices) {
                // Notify outside
                onItemSelected(items[idx])
            }
        }
        notifyDataSetChanged()
        return selectedIndex
    }

    override fun getItemCount(): Int = items.size

    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): RecyclerView.ViewHolder {
        val inflater = LayoutInflater.from(parent.context)
        val binding = CutoutItemTaltaLixScenesBinding.inflate(inflater, parent, false)
        return StyleViewHolder(binding)
    }

    override fun onBindViewHolder(holder: RecyclerView.ViewHolder, position: Int) {
        holder as StyleViewHolder

        val style = items[position]
        val itemWidth = itemSize
        // Width divided by ratio, so the ratio is width over height. With the 242px width, a ratio
        // of 1 gives a square and a ratio of 2 gives 121px.
        val itemHeight = (itemSize / (style.ratio)).toInt()

        // Sets the cell size before loading, so the Glide override below decodes at exactly the
        // size shown.
        holder.binding.templateView.layoutParams = (holder.binding.templateView.layoutParams as ViewGroup.MarginLayoutParams).apply {
            width = itemWidth
            height = itemHeight
        }

        holder.binding.checkedIv.setVisibleOnMainThread(position == selectedIndex)
        holder.binding.paintingStyleTv.text = style.title
        holder.binding.templateView.isChecked = (position == selectedIndex)
        // Decodes to the cell's pixel size, and shows the default shape both while loading and
        // when loading fails.
        Glide.with(holder.binding.templateView)
            .load(style.imageUrl)
            .override(itemWidth, itemHeight)
            .placeholder(R.drawable.shape_default_image)
            .error(R.drawable.shape_default_image)
            .into(holder.binding.templateView)

        // Captures the bound position. Tapping the item that is already selected does nothing and
        // sends no callback.
        holder.binding.templateView.setOnClickListener {
            if (position == selectedIndex) {
                return@setOnClickListener
            }

            // Rebinds the old row before updating the index and then the new row, so one row loses
            // its check and the other gains it.
            notifyItemChanged(selectedIndex)
            selectedIndex = position
            notifyItemChanged(selectedIndex)

            onItemSelected(style)
        }
    }

    inner class StyleViewHolder(val binding: CutoutItemTaltaLixScenesBinding) :
        RecyclerView.ViewHolder(binding.root)
}
