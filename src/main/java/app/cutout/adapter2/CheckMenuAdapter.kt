/*
 * Shows a row of menu entries with one highlighted at selectedIndex, which starts at 0. A tap
 * moves the highlight only when clickListener returns true, and setSelectedMenu moves it by
 * menuType; both paths redraw the old and the new cell so only one looks checked.
 */
package app.cutout.adapter2

import android.content.res.ColorStateList
import android.content.res.Resources
import android.view.ViewGroup
import androidx.core.content.ContextCompat
import app.cutout4.MenuItem
import app.core.ui.BindingListAdapter
import com.melvovan.drararix.lib.base.R
import com.melvovan.drararix.module.cutout.databinding.CutoutCheckMenuItemBinding

/**
 * Adapter for displaying menu items with check functionality.
 */
class CheckMenuAdapter(
    private val clickListener: (item: MenuItem) -> Boolean
) : BindingListAdapter<CutoutCheckMenuItemBinding, MenuItem>(
    CutoutCheckMenuItemBinding::inflate
) {
    var selectedIndex = 0
        private set

    override fun bindItem(binding: CutoutCheckMenuItemBinding, data: MenuItem, position: Int) {
        val layoutParams = binding.root.layoutParams as ViewGroup.MarginLayoutParams

        // Outer edges get 16dp and each inner side gets 8dp, so adjacent entries sit 16dp apart.
        layoutParams.marginStart = if (position == 0) 16.dp else 8.dp
        layoutParams.marginEnd = if (position == items.size - 1) 16.dp else 8.dp
        // Reassigning the params makes the margin change take effect.
        binding.root.layoutParams = layoutParams

        val isSelected = position == selectedIndex
        binding.menuNameTv.setChecked(isSelected)
        val iconColor = if (isSelected) ContextCompat.getColor(binding.root.context, R.color.colorPrimary)
        else ContextCompat.getColor(binding.root.context, R.color.color2D2D33)
        binding.menuView.imageTintList = ColorStateList.valueOf(iconColor)
        binding.menuView.setImageResource(data.icon)
        binding.menuNameTv.text = data.title
        // The lambda captures the bind-time position; a false return from clickListener leaves the
        // selection unchanged.
        binding.root.setOnClickListener {
            if (clickListener(data)) {
                notifyItemChanged(selectedIndex)
                selectedIndex = position
                notifyItemChanged(position)
            }
        }
    }

    fun setSelectedMenu(menuType: Int) {
        val index = items.indexOfFirst { it.menuType == menuType }
        // An unknown menuType leaves the selection as it was.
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
