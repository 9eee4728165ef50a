/*
 * Lists selectable colours loaded from one of two integer array resources, headed by sentinel
 * values. Int.MAX_VALUE comes first when hasDefault is set, and Int.MIN_VALUE is always present,
 * so the real colours start at index 1 or 2. selectColor highlights a colour chosen elsewhere. A
 * tap highlights the tapped entry and reports its value, sentinels included.
 */
package cutout.ui

import android.content.Context
import android.view.LayoutInflater
import android.view.ViewGroup
import androidx.recyclerview.widget.RecyclerView
import com.melvovan.drararix.module.cutout.R
import com.melvovan.drararix.module.cutout.databinding.CutoutItemTextBackgroundColorBinding

class TextColorAdapter(
    context: Context,
    type: Int = 0,
    hasDefault: Boolean = true,
    private val onColorSelected: (Int) -> Unit
) : RecyclerView.Adapter<RecyclerView.ViewHolder>() {

    private val colors = mutableListOf<Int>()
    /**
     * -1 means nothing is highlighted yet.
     */
    private var selectedPosition = -1

    init {
        // type 0 selects the background array; any other value selects the outline array.
        val colorListRes = if (type == 0) {
            R.array.cutout_array_text_background_color
        } else {
            R.array.cutout_array_text_outline_color
        }
        if (hasDefault) {
            colors.add(Int.MAX_VALUE)  // 默认对应的无色
        }
        colors.add(Int.MIN_VALUE)  // 对应原图
        context.resources.getIntArray(colorListRes).forEach {
            colors.add(it)
        }
    }

    fun selectColor(color: Int) {
        // An unknown colour falls back to the Int.MIN_VALUE entry, so some entry always ends up
        // highlighted. With hasDefault true, that entry is at position 1.
        val position = colors.indexOf(color).takeIf { it != -1 } ?: colors.indexOf(Int.MIN_VALUE)
        val previousPosition = selectedPosition
        selectedPosition = position
        // Both the old and the new rows are redrawn. The old row is skipped only when nothing was
        // highlighted before.
        if (previousPosition != -1) {
            notifyItemChanged(previousPosition)
        }
        notifyItemChanged(selectedPosition)
    }

    inner class ColorViewHolder(val binding: CutoutItemTextBackgroundColorBinding) :
        RecyclerView.ViewHolder(binding.root)

    override fun getItemCount(): Int {
        return colors.size
    }

    override fun onBindViewHolder(holder: RecyclerView.ViewHolder, position: Int) {
        val viewHolder = holder as ColorViewHolder
        val color = colors[position]
        with(viewHolder.binding) {
            colorView.setIsSelect(position == selectedPosition)
            colorView.changeColor(color, false)
            colorView.invalidate()

            // Redrawing the whole list clears the old highlight. Sentinel values are passed to the
            // callback unchanged.
            colorView.setOnClickListener {
                selectedPosition = position
                notifyDataSetChanged()
                onColorSelected.invoke(color)
            }
        }
    }

    override fun onCreateViewHolder(
        parent: ViewGroup,
        viewType: Int
    ): RecyclerView.ViewHolder {
        val binding = CutoutItemTextBackgroundColorBinding.inflate(
            LayoutInflater.from(parent.context), parent, false
        )
        return ColorViewHolder(binding)
    }
}
