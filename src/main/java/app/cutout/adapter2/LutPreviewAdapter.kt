/*
 * Shows a row of filter previews with one selected at selectedIndex, which starts at 0. Taps move
 * the selection only when clickListener returns true, and setSelectedFilter moves it by
 * beautyType; both paths redraw the old and the new cell.
 */
package app.cutout.adapter2

import android.content.res.Resources
import android.view.ViewGroup
import app.cutout4.ElleRexData
import app.core.ui.BindingListAdapter
import com.melvovan.drararix.lib.base.R
import com.melvovan.drararix.module.cutout.databinding.CutoutItemLutPreviewBinding

/**
 * Adapter for displaying LUT (Look Up Table) filter previews.
 */
class LutPreviewAdapter(
    private val clickListener: (data: ElleRexData) -> Boolean
) : BindingListAdapter<CutoutItemLutPreviewBinding, ElleRexData>(
    CutoutItemLutPreviewBinding::inflate
) {
    var selectedIndex = 0
        private set

    override fun bindItem(binding: CutoutItemLutPreviewBinding, data: ElleRexData, position: Int) {
        val layoutParams = binding.root.layoutParams as ViewGroup.MarginLayoutParams

        // Outer edges get 16dp and each inner side gets 4dp, so adjacent previews sit 8dp apart.
        layoutParams.marginStart = if (position == 0) 16.dp else 4.dp
        layoutParams.marginEnd = if (position == items.size - 1) 16.dp else 4.dp
        binding.root.layoutParams = layoutParams

        // A beautyType of -1 shows the none icon instead of displayBitmap.
        if (data.beautyType == -1) {
            binding.templateView.setIconResource(R.drawable.ic_none)
        } else {
            binding.templateView.setImageBitmap(data.displayBitmap)
        }

        val isSelected = position == selectedIndex
        // The preview and its label both take the selection state, so they highlight together.
        binding.templateView.setChecked(isSelected)
        binding.filterNameTv.setChecked(isSelected)

        binding.filterNameTv.text = data.beautyName
        binding.root.setOnClickListener {
            if (clickListener(data)) {
                notifyItemChanged(selectedIndex)
                selectedIndex = position
                notifyItemChanged(position)
            }
        }
    }

    fun setSelectedFilter(filterType: Int) {
        val index = items.indexOfFirst { it.beautyType == filterType }
        // If no preview has that beautyType, the selection stays unchanged.
        if (index == -1) return

        val oldSelected = selectedIndex
        selectedIndex = index
        notifyItemChanged(index)
        if (oldSelected != -1) notifyItemChanged(oldSelected)
    }
}

// Converts dp to pixels, rounded to the nearest pixel
private val Int.dp: Int
    get() = (Resources.getSystem().displayMetrics.density * this + 0.5f).toInt()
