/*
 * Shows a horizontal list of cutout sizes, one card per CutSize in sizes, with an icon, a name and
 * a background that marks the item at checkedIndex. Each bind sets the card's right margin and
 * attaches a fresh SizeItemClickListener, which gets the position, the adapter, the holder and the
 * CutSize.
 */
package com.melvovan.drararix.ui.cutout.adapter

import android.content.res.Resources
import android.view.LayoutInflater
import android.view.ViewGroup
import androidx.recyclerview.widget.RecyclerView
import com.pelnemex.baselib.data.CutSize
import com.melvovan.drararix.R
import com.melvovan.drararix.databinding.ItemCalneMexBinding
import unnamed.CutoutSizeListener
import unnamed.SizeItemClickListener

class CalneMexAdapter(val calneMexListener: CutoutSizeListener) :
    RecyclerView.Adapter<RecyclerView.ViewHolder>() {

    /**
     * Filled from outside; getItemCount and onBindViewHolder read it directly, so callers must
     * notify the adapter after changing it.
     */
    val sizes = arrayListOf<CutSize>()
    /**
     * Starts at 0, so the first size is drawn as checked until this value changes.
     */
    private var checkedIndex = 0

    inner class CalneMexViewHolder(val binding: ItemCalneMexBinding) :
        RecyclerView.ViewHolder(binding.root)

    override fun getItemCount(): Int = sizes.size

    override fun onBindViewHolder(holder: RecyclerView.ViewHolder, position: Int) {
        val calneMexViewHolder = holder as CalneMexViewHolder
        val cutSize = sizes[position]
        calneMexViewHolder.binding.iconView.setImageResource(cutSize.resId)
        calneMexViewHolder.binding.textView.text = cutSize.name
        // Both branches set a drawable, so a recycled card never keeps the checked look from an
        // earlier position.
        calneMexViewHolder.binding.bgFrame.setBackgroundResource(if (position == checkedIndex) R.drawable.shape_cutout_size_checked else R.drawable.shape_cutout_size)
        (calneMexViewHolder.binding.root.layoutParams as ViewGroup.MarginLayoutParams).apply {
            // 16dp converted to px for the last item
            rightMargin = if (position == sizes.size - 1) {
                (Resources.getSystem().displayMetrics.density * 16 + 0.5f).toInt()
            } else {
                // Reset to 0 because view holders are reused; otherwise a card that was once last
                // would keep its 16dp gap in the middle of the list.
                0
            }
        }
        calneMexViewHolder.binding.root.setOnClickListener(
            SizeItemClickListener(
                position,
                this,
                calneMexViewHolder,
                cutSize
            )
        )
    }

    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): RecyclerView.ViewHolder {
        val binding = ItemCalneMexBinding.inflate(LayoutInflater.from(parent.context), parent, false)
        return CalneMexViewHolder(binding)
    }

}
