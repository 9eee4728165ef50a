/*
 * A RecyclerView adapter that shows a row of color swatches followed by one blank spacer item.
 * setColors replaces the list, stores the spacer height, resolves the selected index from a color
 * string, then redraws everything. The shared selectedPosition is read while binding to mark one
 * swatch as checked. Taps go to a ColorClickListener that gets the adapter, holder and bound
 * position.
 */
package cutout.ui

import android.annotation.SuppressLint
import android.content.res.Resources
import android.graphics.Color
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import app.file.ScreenUtils
import app.core.ui.BlankViewHolder
import app.cutout4.ColorInfo
import com.melvovan.drararix.lib.base.databinding.ItemBlankBinding
import com.melvovan.drararix.module.cutout.databinding.CutoutBgColorItemBinding
import androidx.recyclerview.widget.RecyclerView

class ColorAdapter(
    private val margin: Int = 0,
    val onItemClick: (view: View, position: Int, colorInfo: Int) -> Unit,
    val isShowBorder: Boolean = false
) : RecyclerView.Adapter<RecyclerView.ViewHolder>() {

    private var itemHeight = 0

    /**
     * Corner radius of 22dp in pixels, with 0.5f added for rounding; at density 3 this is 66.5f.
     */
    private val borderWidth = Resources.getSystem().displayMetrics.density * 22 + 0.5f
    val colors: ArrayList<ColorInfo> = ArrayList()
    /**
     * -1 means no swatch is selected; otherwise it is an index into colors.
     */
    var selectedPosition = -1

    init {
        // Size computations whose results are not used
        (Resources.getSystem().displayMetrics.density * 44 + 0.5f).toInt()
        ScreenUtils.getScreenWidth()
        (Resources.getSystem().displayMetrics.density * 44 + 0.5f).toInt()
    }

    @SuppressLint("NotifyDataSetChanged")
    fun selectColor(color: String?, onSelected: (Int) -> Unit) {
        // A null, empty or unparseable string gives an index of -1.
        val index = if (!color.isNullOrEmpty()) {
            try {
                val parseColor = Color.parseColor(color)
                // Entries with colorType 1 are drawn as a color wheel and never match. With
                // duplicate colors, the first match wins.
                colors.indexOfFirst { it.color == parseColor && it.colorType != 1 }
            } catch (e: Exception) {
                e.printStackTrace()
                -1
            }
        } else {
            -1
        }
        // Redraws the old selection before it is overwritten, so its checked state clears.
        notifyItemChanged(selectedPosition)
        selectedPosition = index
        if (selectedPosition != -1) {
            notifyItemChanged(selectedPosition)
            // The callback runs only when a matching swatch was found.
            onSelected(selectedPosition)
        }
    }

    @SuppressLint("NotifyDataSetChanged")
    fun setColors(height: Int, selectedColor: String?, list: ArrayList<ColorInfo>) {
        colors.clear()
        colors.addAll(list)
        itemHeight = height
        // An empty callback is passed because notifyDataSetChanged below redraws every item
        // anyway.
        selectColor(selectedColor) {}
        notifyDataSetChanged()
    }

    override fun getItemCount(): Int {
        // One extra position holds the trailing blank spacer.
        return colors.size + 1
    }


    override fun getItemViewType(position: Int): Int {
        // With 5 colors, positions 0 to 4 are type 0 and position 5 is type 1.
        return if (position == colors.size) {
            1
        } else {
            0
        }
    }

    override fun onBindViewHolder(holder: RecyclerView.ViewHolder, position: Int) {
        if (holder is ColorViewHolder) {
            // Only positions below colors.size get a ColorViewHolder, so this index stays in
            // range.
            val colorInfo = colors[position]
            val binding = holder.binding
            binding.apply {
                val params = colorSelectionView.layoutParams as ViewGroup.MarginLayoutParams
                params.rightMargin = margin
                params.leftMargin = margin

                colorSelectionView.updateState(
                    isChecked = selectedPosition == position,
                    cornerRadius = borderWidth,
                    startColor = colorInfo.color,
                    endColor = Int.MIN_VALUE,
                    isColorWheel = colorInfo.colorType == 1,
                    isRadial = false
                )

                // The listener keeps the position as it was at bind time.
                root.setOnClickListener(
                    ColorClickListener(
                        data = colorInfo,
                        adapter = this@ColorAdapter,
                        holder = holder,
                        position = position
                    )
                )
            }
        } else if (holder is BlankViewHolder) {
            val binding = holder.binding
            binding.apply {
                val params = root.layoutParams
                // itemHeight comes from setColors and stays 0 until that is called.
                params.height = itemHeight
                root.layoutParams = params
            }
        }
    }

    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): RecyclerView.ViewHolder {
        // Type 0 matches color positions; any other type inflates the spacer.
        if(viewType == 0) {
            val binding: CutoutBgColorItemBinding = CutoutBgColorItemBinding.inflate(LayoutInflater.from(parent.context), parent, false)
            return ColorViewHolder(binding)
        } else {
            val binding = ItemBlankBinding.inflate(LayoutInflater.from(parent.context), parent, false)
            return BlankViewHolder(binding)
        }
    }

    inner class ColorViewHolder(val binding: CutoutBgColorItemBinding) :
        RecyclerView.ViewHolder(binding.root)
}
