/*
 * Shows the background color swatches in a RecyclerView row and keeps track of one selected
 * swatch. The constructor loads the colors from ColorFilter, selects the first one and reports it
 * through colorScrollAction. Each click either passes null for items whose bgType is -1 or moves
 * the selection. Moving it updates selectedIndex and selectedColor, redraws the old and new items,
 * and reports the chosen color.
 */
package adapter

import android.content.Context
import android.content.res.Resources
import android.view.LayoutInflater
import android.view.ViewGroup
import androidx.recyclerview.widget.RecyclerView
import app.cutout.idphoto.ColorScrollAction
import app.cutout.model.IDPhotoBgColor
import com.melvovan.drararix.module.cutout.databinding.CutoutColorItemBinding
import media.convert.ColorFilter

class ColorAdapter(private val context: Context, private val colorScrollAction: ColorScrollAction) :
    RecyclerView.Adapter<ColorAdapter.ColorViewHolder>() {
    var selectedIndex = 0

    var selectedColor: IDPhotoBgColor? = null
    private val colors = mutableListOf<IDPhotoBgColor>()

    /**
     * Converts dp to pixels with rounding using the system display metrics, not the context: 62 dp
     * at density 2.0 gives 124.5, which becomes 124.
     */
    private val itemWidth = (62 * Resources.getSystem().displayMetrics.density + 0.5f).toInt()
    private val edgeMargin = (16 * Resources.getSystem().displayMetrics.density + 0.5f).toInt()
    private val innerMargin = (6 * Resources.getSystem().displayMetrics.density + 0.5f).toInt()
    private val cornerRadius = 8 * Resources.getSystem().displayMetrics.density + 0.5f

    init {
        colors.addAll(ColorFilter.getColors(context, false))
        // Requires getColors to return at least one color, because an empty list makes colors[0]
        // throw here.
        selectedColor = colors[0]
        // The null view marks this as the initial selection rather than one made by a click.
        colorScrollAction(null, colors[0])
    }

    override fun getItemCount() = colors.size

    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): ColorViewHolder {
        return ColorViewHolder(
            CutoutColorItemBinding.inflate(
                LayoutInflater.from(parent.context), parent, false
            )
        )
    }

    override fun onBindViewHolder(holder: ColorViewHolder, position: Int) {
        val color = colors[position]
        val binding = holder.binding

        val layoutParams = binding.root.layoutParams as ViewGroup.MarginLayoutParams
        layoutParams.apply {
            topMargin = 0
            width = itemWidth
            height = itemWidth
            // The first item gets the wide edge margin on the left and the last item gets it on
            // the right, so a single item gets both.
            leftMargin = if (position == 0) edgeMargin else innerMargin
            rightMargin = if (position == colors.size - 1) edgeMargin else 0
        }
        binding.colorSelectionView.update(
            selectedIndex == position,
            cornerRadius,
            color.startColor,
            color.endColor,
            isBorder = false,
            isRadialGradient = color.isRadialGradient
        )
        binding.root.setOnClickListener {
            // Items with bgType -1 report a null color and leave the current selection unchanged.
            if (color.bgType == -1) {
                colorScrollAction(it, null)
                return@setOnClickListener
            }

            // A swatch with the same bgType, start color and end color as the selection is
            // ignored, even when it sits at a different index.
            val selectedColor = selectedColor
            if (selectedColor != null &&
                color.bgType == selectedColor.bgType &&
                color.startColor == selectedColor.startColor &&
                color.endColor == selectedColor.endColor
            ) {
                return@setOnClickListener
            }

            val lastSelectedIndex = selectedIndex
            if (lastSelectedIndex >= 0) {
                // The old index is redrawn before selectedIndex changes, so that item rebinds as
                // unselected.
                notifyItemChanged(lastSelectedIndex)
            }

            // Reads the holder's current position instead of the captured position, which can be
            // stale after the list changes.
            selectedIndex = holder.getAdapterPosition()
            notifyItemChanged(selectedIndex)
            this@ColorAdapter.selectedColor = color

            colorScrollAction(it, color)
        }
    }

    inner class ColorViewHolder(val binding: CutoutColorItemBinding) :
        RecyclerView.ViewHolder(binding.root)
}
