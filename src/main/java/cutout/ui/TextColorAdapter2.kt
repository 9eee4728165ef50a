/*
 * Shows the colors from TextColorsSupplier as a row of swatches with one selected, and sends a
 * tapped color to SimpleDataSource as TEXT_SELECTED_COLOR. The color list is built lazily on first
 * use, and that first use comes in init, when the starting selection is looked up. selectColor
 * lets callers move the selection to a color chosen elsewhere. Binding redraws each swatch's
 * selected state and its edge margins from selectedIndex.
 */
package cutout.ui

import android.content.Context
import android.content.res.Resources
import android.view.LayoutInflater
import android.view.ViewGroup
import android.view.ViewGroup.MarginLayoutParams
import androidx.recyclerview.widget.RecyclerView
import app.file.ScreenUtils
import com.melvovan.drararix.module.cutout.databinding.CutoutItemTextColorBinding
import cutout.text.DataSourceUpdate
import cutout.text.SimpleDataSource

class TextColorAdapter2(
    context: Context,
    val mode: Int,
    private val listener: SimpleDataSource?,
) : RecyclerView.Adapter<TextColorAdapter2.ColorViewHolder>() {
    private var selectedIndex = 0
    /**
     * Must stay declared before init, because the init block builds colors and the supplier reads
     * this flag and mode at that moment.
     */
    val hasTransparent = true
    private val screenWidth = ScreenUtils.getScreenWidth()
    private val showTransparentLen = Resources.getSystem().displayMetrics.density * 16 + 0.5f
    private val colorLen = Resources.getSystem().displayMetrics.density * 36 + 0.5f
    val colors: List<Int> by lazy(TextColorsSupplier(this, context))

    init {
        // Starts on the entry equal to 0xFF000000, or on index 0 if the list has no such entry.
        selectedIndex = colors.indexOf(0xFF000000.toInt()).let {
            if (it == -1) {
                0
            } else {
                it
            }
        }
    }

    fun selectColor(color: Int) {
        var index = colors.indexOf(color)
        // A color that is not in the list selects the last entry.
        if (index == -1) {
            index = colors.size - 1
        }
        val oldIndex = selectedIndex
        selectedIndex = index
        notifyItemChanged(oldIndex)
        notifyItemChanged(selectedIndex)
    }


    override fun getItemCount(): Int {
        return colors.size
    }

    override fun onBindViewHolder(holder: ColorViewHolder, position: Int) {
        val color = colors[position]
        holder.binding.colorView.changeColor(color, false)
        holder.binding.colorView.setIsSelect(selectedIndex == position)
        val lpv: MarginLayoutParams = holder.binding.colorView.layoutParams as MarginLayoutParams
        // The first swatch gets 16 dp on the left and the last gets 16 dp on the right. All others
        // get 7 dp on each side, set on every bind because holders are recycled.
        lpv.leftMargin =
            if (position == 0) ScreenUtils.dp2px(16f)
            else (Resources.getSystem().displayMetrics.density * 7 + 0.5f).toInt() // 透明色的左侧边距需要单独计算
        lpv.rightMargin =
            if (position == colors.size - 1) ScreenUtils.dp2px(16f)
            else (Resources.getSystem().displayMetrics.density * 7 + 0.5f).toInt()
        holder.binding.colorView.layoutParams = lpv
        holder.binding.colorView.setOnClickListener {
            // Without a listener a tap neither changes the selection nor reports anything. A tap
            // on the swatch that is already selected still redraws it and reports the color again.
            listener?.let { c ->
                val oldIndex = selectedIndex
                selectedIndex = position
                notifyItemChanged(oldIndex)
                notifyItemChanged(selectedIndex)
                c.notify(DataSourceUpdate.TEXT_SELECTED_COLOR, color)
            }
        }
    }

    override fun onCreateViewHolder(
        parent: ViewGroup,
        viewType: Int
    ): ColorViewHolder {
        return ColorViewHolder(
            CutoutItemTextColorBinding.inflate(
                LayoutInflater.from(parent.context),
                parent,
                false
            )
        )
    }

    inner class ColorViewHolder(val binding: CutoutItemTextColorBinding) :
        RecyclerView.ViewHolder(binding.root)
}
