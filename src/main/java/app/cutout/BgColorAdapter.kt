/*
 * Shows a row of colour swatches followed by one trailing blank item, whose height comes from
 * itemHeight. setColors replaces the swatch list and restores a selection by parsing a colour
 * string. selectColor matches that string only against entries whose colorType is not 1.
 * selectedIndex is shared with ColorItemClickListener, which rewrites it on taps and calls
 * onColorSelected with the tapped view, colour and colorType.
 */
package app.cutout

import android.annotation.SuppressLint
import android.content.res.Resources
import android.graphics.Color
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.recyclerview.widget.RecyclerView
import app.base.BlankViewHolder
import app.cutout.model.ColorInfo
import app.file.ScreenUtils
import com.melvovan.drararix.lib.base.databinding.ItemBlankBinding
import com.melvovan.drararix.module.cutout.databinding.CutoutBgColorItemBinding

class BgColorAdapter(
    private val itemMargin: Int = 0,
    val onColorSelected: (View, Int, Int) -> Unit,
    val enabled: Boolean = false
) : RecyclerView.Adapter<RecyclerView.ViewHolder>() {
    /**
     * The adapter's own list; setColors clears it and copies the caller's entries in, so later
     * changes to the caller's list do not show here.
     */
    private val colors = ArrayList<ColorInfo>()
    /**
     * 22 dp in pixels with +0.5f rounding; at density 3 this is 66.5f, kept as a float for
     * setSelectionState.
     */
    private val cornerRadius = Resources.getSystem().displayMetrics.density * 22 + 0.5f
    /**
     * -1 means no swatch is selected; ColorItemClickListener reads and writes this too.
     */
    var selectedIndex = -1
    /**
     * Height applied to the trailing blank item on bind.
     */
    var itemHeight = 0

    init {
        // Result is not used
        ScreenUtils.getScreenWidth()
    }

    @SuppressLint("NotifyDataSetChanged")
    fun selectColor(colorStr: String?, onSelected: (Int) -> Unit) {
        // Stays -1 when the string is null, empty, unparsable or matches nothing, which clears the
        // selection.
        var newIndex = -1
        if (!colorStr.isNullOrEmpty()) {
            try {
                val color = Color.parseColor(colorStr)
                // The first matching entry wins when colours repeat; colorType 1 entries are never
                // matched.
                newIndex = colors.indexOfFirst { colorInfo ->
                    colorInfo.color == color && colorInfo.colorType != 1
                }
            } catch (e: Exception) {
                e.printStackTrace()
            }
        }
        val oldIndex = selectedIndex
        selectedIndex = newIndex
        // Rebinds the old row so its selected look is removed.
        notifyItemChanged(oldIndex)
        val currentIndex = selectedIndex
        // onSelected runs only when a match was found.
        if (currentIndex != -1) {
            notifyItemChanged(currentIndex)
            onSelected(selectedIndex)
        }
    }

    @SuppressLint("NotifyDataSetChanged")
    fun setColors(itemHeight: Int, selectedColor: String?, colors: ArrayList<ColorInfo>) {
        this.colors.clear()
        this.colors.addAll(colors)
        this.itemHeight = itemHeight
        // The notifyDataSetChanged call that follows rebinds every row anyway, so no per-item
        // refresh is relied on here.
        selectColor(selectedColor, NoOpIntCallback())
        notifyDataSetChanged()
    }

    override fun getItemCount(): Int {
        // One extra slot for the trailing blank item.
        return colors.size + 1
    }

    override fun getItemViewType(position: Int): Int {
        // With 5 colours the count is 6, and position 5 gets view type 1, the blank item.
        return if (position == colors.size) {
            1
        } else {
            ITEM_TYPE_TEXT
        }
    }

    override fun onBindViewHolder(holder: RecyclerView.ViewHolder, position: Int) {
        if (holder is ColorViewHolder) {
            val colorInfo = colors[position]
            val binding = holder.binding
            // Margins are set on every bind because rows are recycled; the cast throws if the
            // layout params are not MarginLayoutParams.
            val layoutParams = binding.colorSelectionView.layoutParams as ViewGroup.MarginLayoutParams
            layoutParams.leftMargin = itemMargin
            layoutParams.rightMargin = itemMargin

            val colorSelectionView = binding.colorSelectionView
            // The selected flag comes from selectedIndex, and the fifth argument is true only for
            // colorType 1 entries.
            colorSelectionView.setSelectionState(
                selectedIndex == position, cornerRadius, colorInfo.color, Int.MIN_VALUE,
                colorInfo.colorType == 1, false
            )
            // A new listener is made on each bind, capturing this row's entry and position.
            binding.root.setOnClickListener(ColorItemClickListener(colorInfo, this, holder, position))
        } else if (holder is BlankViewHolder) {
            val layoutParams = holder.binding.root.layoutParams
            layoutParams.height = itemHeight
            holder.binding.root.layoutParams = layoutParams
        }
    }

    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): RecyclerView.ViewHolder {
        return if (viewType == ITEM_TYPE_TEXT) {
            val binding = CutoutBgColorItemBinding.inflate(
                LayoutInflater.from(parent.context), parent, false
            )
            ColorViewHolder(binding)
        } else {
            val binding = ItemBlankBinding.inflate(
                LayoutInflater.from(parent.context), parent, false
            )
            BlankViewHolder(binding)
        }
    }

    inner class ColorViewHolder(val binding: CutoutBgColorItemBinding) : RecyclerView.ViewHolder(binding.root)

    companion object {
        private const val ITEM_TYPE_TEXT = 0
    }
}
