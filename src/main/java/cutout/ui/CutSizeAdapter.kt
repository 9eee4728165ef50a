/*
 * Shows a list of cut sizes with at most one selected, and passes each tap on a new size to
 * CutSizeBinder. setData swaps the whole list and clears the selection. Binding picks the label,
 * the VIP badge and the background from the item's type and from selectedIndex. A tap moves
 * selectedIndex, redraws the old and new rows, then calls bindSizeLabel with the tapped view.
 */
package cutout.ui

import android.annotation.SuppressLint
import android.content.res.Resources
import android.view.LayoutInflater
import android.view.ViewGroup
import androidx.recyclerview.widget.RecyclerView
import app.cutout.listener.CutSizeBinder
import app.view.anim.ViewUtils
import com.melvovan.drararix.module.cutout.R
import com.melvovan.drararix.module.cutout.data.CutSize
import com.melvovan.drararix.module.cutout.databinding.CalneMexItemBinding

class CutSizeAdapter(
    var showVip: Boolean,
    private val listener: CutSizeBinder
) : RecyclerView.Adapter<CutSizeAdapter.SizeViewHolder>() {
    var selectedIndex = -1
    val items = mutableListOf<CutSize>()

    /**
     * Shows sizes in place of the current list, with none selected.
     */
    @SuppressLint("NotifyDataSetChanged")
    fun setData(sizes: List<CutSize>) {
        items.clear()
        items.addAll(sizes)
        selectedIndex = -1
        notifyDataSetChanged()
    }

    override fun onBindViewHolder(holder: SizeViewHolder, position: Int) {
        val cutSize = items[position]
        val binding = holder.binding
        binding.sizeIv.setImageResource(cutSize.resId)
        // Type 1 shows shortName, and every other type shows the full name.
        binding.sizeTv.text = if (cutSize.type == 1) cutSize.shortName else cutSize.name
        binding.sizeDescTv.text = cutSize.desc
        ViewUtils.setVisible(binding.vipIcon, showVip && cutSize.type == 3)
        // Posted, so the description is marked selected after the current pass instead of during
        // binding.
        binding.sizeDescTv.post {
            holder.binding.sizeDescTv.isSelected = true
        }
        binding.sizeBgFrame.setBackgroundResource(
            if (position == selectedIndex) R.drawable.cutout_size_checked_shape
            else R.drawable.cutout_size_shape
        )
        val params = binding.root.layoutParams as ViewGroup.MarginLayoutParams
        // only the last item gets a trailing margin
        params.rightMargin = if (position == items.size - 1) {
            (Resources.getSystem().displayMetrics.density * 16 + 0.5f).toInt()
        } else {
            0
        }
        binding.root.setOnClickListener {
            if (selectedIndex == position) return@setOnClickListener
            val oldIndex = selectedIndex
            selectedIndex = position
            notifyItemChanged(oldIndex)
            notifyItemChanged(position)
            listener.bindSizeLabel(it, cutSize)
        }
    }

    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): SizeViewHolder {
        return SizeViewHolder(
            CalneMexItemBinding.inflate(
                LayoutInflater.from(parent.context),
                parent,
                false
            )
        )
    }

    override fun getItemCount(): Int {
        return items.size
    }

    inner class SizeViewHolder(val binding: CalneMexItemBinding) :
        RecyclerView.ViewHolder(binding.root)
}
