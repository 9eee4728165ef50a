/*
 * Shows a horizontal row of color swatches from colors and marks at most one of them as checked.
 * setCheckedIndex turns a color string into an index in colors and asks the two affected rows to
 * rebind. onBindViewHolder then draws each swatch from checkedIndex. Each bound row gets a
 * ColorItemClickListener with the adapter, position, holder and color int.
 */
package com.melvovan.drararix.ui.cutout.adapter

import android.annotation.SuppressLint
import android.content.res.Resources
import android.graphics.Color
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.recyclerview.widget.RecyclerView
import com.melvovan.drararix.databinding.ItemCutoutColorBinding
import unnamed.ColorItemClickListener

class CutoutColorAdapter(val colorChange: (View, Int) -> Unit) :
    RecyclerView.Adapter<RecyclerView.ViewHolder>() {

    val colors = arrayListOf<Int>()
    /**
     * -1 means no swatch is checked.
     */
    private var checkedIndex = -1

    @SuppressLint("NotifyDataSetChanged")
    fun setCheckedIndex(colorRGB: String?, positionCallback: (Int) -> Unit = {}) {
        val lastIndex = checkedIndex
        // Null, empty, unparsable or absent colors all give -1, so nothing is checked afterwards.
        checkedIndex = if (colorRGB.isNullOrEmpty()) {
            -1
        } else {
            try {
                // parseColor gives a full ARGB int, for example "#FF0000" gives 0xFFFF0000, so
                // colors must hold ints with alpha for a match; with duplicates, indexOf picks the
                // first.
                colors.indexOf(Color.parseColor(colorRGB))
            } catch (e: Exception) {
                e.printStackTrace()
                -1
            }
        }
        // Rebinds the old row so it drops its checked state.
        notifyItemChanged(lastIndex)
        if (checkedIndex != -1) {
            notifyItemChanged(checkedIndex)
            // Runs only when a match is found, so callers can scroll to it; the default does
            // nothing.
            positionCallback(checkedIndex)
        }
    }


    inner class CutoutColorViewHolder(val binding: ItemCutoutColorBinding) :
        RecyclerView.ViewHolder(binding.root)

    override fun getItemCount(): Int = colors.size

    override fun onBindViewHolder(holder: RecyclerView.ViewHolder, position: Int) {
        val cutoutColorViewHolder = holder as CutoutColorViewHolder
        val colorInt = colors[position]
        // Margins are given in dp and converted to px
        (cutoutColorViewHolder.binding.root.layoutParams as ViewGroup.MarginLayoutParams).apply {
            // The first swatch gets a 16dp left edge and the others a 10dp gap; at density 2.75,
            // 10dp gives 27.5 + 0.5 = 28px.
            if (position == 0) {
                leftMargin = (Resources.getSystem().displayMetrics.density * 16 + 0.5f).toInt()
            } else {
                leftMargin = (Resources.getSystem().displayMetrics.density * 10 + 0.5f).toInt()
            }
            // With a single color, that item gets 16dp on both sides.
            rightMargin = if (position == itemCount - 1) {
                (Resources.getSystem().displayMetrics.density * 16 + 0.5f).toInt()
            } else {
                0
            }
        }

        cutoutColorViewHolder.binding.root.apply {
            isChecked = checkedIndex == position
            color = colorInt
            // Redraws the swatch after its checked state and color change.
            invalidate()
        }
        cutoutColorViewHolder.binding.root.setOnClickListener(
            ColorItemClickListener(
                this,
                position,
                cutoutColorViewHolder,
                colorInt
            )
        )
    }

    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): RecyclerView.ViewHolder {
        val binding = ItemCutoutColorBinding.inflate(LayoutInflater.from(parent.context), parent, false)
        return CutoutColorViewHolder(binding)
    }
}
