/*
 * Row of color swatches built from createColorOptions. The adapter keeps the selected index and
 * color and fires the callback once at construction, then again on each new pick. After a pick it
 * rebinds every item, so only the selected swatch draws as checked.
 */
package app.cutout.ui

import android.content.Context
import android.content.res.Resources
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.recyclerview.widget.RecyclerView
import app.cutout.defaults.createColorOptions
import app.cutout4.IDPhotoBgColor
import com.melvovan.drararix.module.cutout.databinding.CutoutColorItemBinding
import idphoto.ui.ColorPickCallback

/**
 * Horizontal list of background colors; the first color is reported as selected on creation.
 */
class ColorAdapter(val context: Context, onColorSelected: ColorPickCallback) : RecyclerView.Adapter<ColorAdapter.ColorViewHolder>() {

    inner class ColorViewHolder(val binding: CutoutColorItemBinding) : RecyclerView.ViewHolder(binding.root)

    /**
     * Copied into an ArrayList at construction; init reads index 0, so an empty option list throws
     * there.
     */
    val colors: ArrayList<IDPhotoBgColor> = ArrayList(createColorOptions(context, false))

    private val onColorSelected: ColorPickCallback

    /**
     * Assigned in init before any use, then updated together with selectedIndex on each click.
     */
    var selectedColor: IDPhotoBgColor

    var selectedIndex = 0

    // Pixel sizes from dp, rounded by adding 0.5
    private val itemSize: Int = (Resources.getSystem().displayMetrics.density * 62 + 0.5f).toInt()
    /**
     * Example: density 2.75 gives 16 × 2.75 + 0.5 = 44.5, which is truncated to 44.
     */
    private val edgePadding: Int = (Resources.getSystem().displayMetrics.density * 16 + 0.5f).toInt()
    private val itemSpacing: Int = (Resources.getSystem().displayMetrics.density * 6 + 0.5f).toInt()
    /**
     * Unlike the sizes above, this value is not truncated, so the added 0.5 stays in the radius.
     */
    private val cornerRadius: Float = Resources.getSystem().displayMetrics.density * 8 + 0.5f

    init {
        selectedColor = colors[0]
        this.onColorSelected = onColorSelected
        // The view argument is null here because no click caused this first report.
        onColorSelected.invoke(null, colors[0])
    }

    override fun getItemCount(): Int = colors.size

    override fun onBindViewHolder(holder: ColorViewHolder, position: Int) {
        val color = colors[position]
        val binding = holder.binding

        val layoutParams = binding.root.layoutParams as ViewGroup.MarginLayoutParams
        layoutParams.width = itemSize
        layoutParams.height = itemSize
        layoutParams.topMargin = 0
        // The first item gets the 16dp edge on its left and the others a 6dp gap; the last item
        // gets a 16dp right edge, so a single item gets both.
        layoutParams.leftMargin = if (position == 0) edgePadding else itemSpacing
        layoutParams.rightMargin = if (position == colors.size - 1) edgePadding else 0

        binding.colorSelectionView.updateState(
            isChecked = selectedIndex == position,
            cornerRadius = cornerRadius,
            startColor = color.startColor,
            endColor = color.endColor,
            isColorWheel = false,
            isRadial = color.isRadialGradient
        )

        binding.root.setOnClickListener(object : View.OnClickListener {
            override fun onClick(v: View) {
                // position is the value captured at bind time; tapping the already selected swatch
                // again does nothing.
                if (selectedIndex == position) {
                    return
                }
                selectedIndex = position
                selectedColor = color
                onColorSelected.invoke(v, color)
                // A full rebind makes both the old and the new swatch redraw their checked state.
                notifyDataSetChanged()
            }
        })
    }

    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): ColorViewHolder {
        val binding = CutoutColorItemBinding.inflate(LayoutInflater.from(parent.context), parent, false)
        return ColorViewHolder(binding)
    }
}
