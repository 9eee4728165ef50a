/*
 * Shows a row of selectable color swatches taken from one of two color array resources, and
 * reports taps through onColorSelected. The colors list is filled once at construction: an
 * optional Int.MAX_VALUE entry, then an Int.MIN_VALUE entry, then the resource colors. selectColor
 * and the tap handler both move selectedIndex. Each then rebinds the old and new rows, so only one
 * swatch is drawn as selected.
 */
package app.cutout

import android.content.Context
import android.view.LayoutInflater
import android.view.ViewGroup
import androidx.recyclerview.widget.RecyclerView
import com.melvovan.drararix.module.cutout.R
import com.melvovan.drararix.module.cutout.databinding.CutoutItemTextBackgroundColorBinding
import com.melvovan.drararix.module.cutout.view.TextColorView

class ColorPaletteAdapter(
    context: Context,
    type: Int = TYPE_BACKGROUND,
    showDefault: Boolean = true,
    private val onColorSelected: (color: Int) -> Unit
) : RecyclerView.Adapter<RecyclerView.ViewHolder>() {

    /**
     * -1 means nothing is selected yet, and no previous row is rebound for it.
     */
    private var selectedIndex = -1

    /**
     * With showDefault true and a resource array [A, B], the list becomes [MAX_VALUE, MIN_VALUE,
     * A, B]; with it false, it becomes [MIN_VALUE, A, B].
     */
    private val colors = ArrayList<Int>().apply {
        val arrayResId = if (type == TYPE_BACKGROUND) {
            R.array.cutout_array_text_background_color
        } else {
            R.array.cutout_array_text_outline_color
        }

        if (showDefault) {
            add(Int.MAX_VALUE)
        }
        add(Int.MIN_VALUE)

        context.resources.getIntArray(arrayResId).forEach {
            add(it)
        }
    }

    /**
     * Selects from code without calling onColorSelected. A color missing from the list falls back
     * to the MIN_VALUE entry, which is always present, so the index never stays -1. A color that
     * appears twice resolves to its first match.
     */
    fun selectColor(color: Int) {
        var index = colors.indexOf(color)
        if (index == -1) {
            index = colors.indexOf(Int.MIN_VALUE)
        }

        val lastIndex = selectedIndex
        selectedIndex = index
        if (lastIndex != -1) {
            notifyItemChanged(lastIndex)
        }
        notifyItemChanged(selectedIndex)
    }

    override fun getItemCount() = colors.size

    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): RecyclerView.ViewHolder {
        val binding = CutoutItemTextBackgroundColorBinding.inflate(
            LayoutInflater.from(parent.context), parent, false
        )
        return ColorViewHolder(binding)
    }

    override fun onBindViewHolder(holder: RecyclerView.ViewHolder, position: Int) {
        val color = colors[position]
        (holder as ColorViewHolder).binding.apply {
            val colorView: TextColorView = colorView
            colorView.colorMode = color

            colorView.isColorSelected = position == selectedIndex
            colorView.invalidate()

            // Tapping the swatch that is already selected still calls onColorSelected and rebinds
            // that row.
            colorView.setOnClickListener {
                onColorSelected(color)

                val lastPosition = selectedIndex
                selectedIndex = position

                if (lastPosition != -1) {
                    notifyItemChanged(lastPosition)
                }
                notifyItemChanged(selectedIndex)
            }
        }
    }

    inner class ColorViewHolder(val binding: CutoutItemTextBackgroundColorBinding) :
        RecyclerView.ViewHolder(binding.root)

    companion object {
        private const val TYPE_BACKGROUND = 0
    }
}
