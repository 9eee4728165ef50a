/*
 * Shows category chips in a list and tracks one selected index, which is checked on bind and moved
 * either by a tap or by setSelectedPosition with a category id. A tap rebinds every row and then
 * reports the label and id to the constructor callback; the id lookup refreshes only the old and
 * new rows and reports nothing. End rows get a 16dp outer margin and inner gaps are 4dp.
 */
package app.home.adapter

import android.content.res.Resources
import android.view.LayoutInflater
import android.view.ViewGroup
import base.BaseBindingAdapter
import app.main.data.CategoryItem
import com.melvovan.drararix.lib.base.databinding.ItemCategoryBinding

class CategoryAdapter(
    private val onCategoryClick: (tag: String, id: Int) -> Unit
) : BaseBindingAdapter<CategoryItem, ItemCategoryBinding>(CategoryInflater.inflater) {

    /**
     * Index into items of the checked chip; it starts at 0, so the first chip is checked before
     * any selection is made.
     */
    @JvmField var selectedPosition = 0

    override fun bind(binding: ItemCategoryBinding, data: CategoryItem, position: Int) {
        val params = binding.root.layoutParams as ViewGroup.MarginLayoutParams
        // Converts dp to px with +0.5f rounding: at density 2.75, 16dp gives 44.5 → 44px and 4dp
        // gives 11.5 → 11px.
        val marginStart = if (position == 0) {
            (Resources.getSystem().displayMetrics.density * 16 + 0.5f).toInt()
        } else {
            (Resources.getSystem().displayMetrics.density * 4 + 0.5f).toInt()
        }

        params.marginStart = marginStart

        val marginEnd = if (position == items.size - 1) {
            (Resources.getSystem().displayMetrics.density * 16 + 0.5f).toInt()
        } else {
            (Resources.getSystem().displayMetrics.density * 4 + 0.5f).toInt()
        }

        params.marginEnd = marginEnd
        binding.root.layoutParams = params

        binding.chip.text = data.label
        binding.chip.isChecked = selectedPosition == position

        // Both icons are cleared so the chip shows only its label, checked or not.
        binding.chip.chipIcon = null
        binding.chip.checkedIcon = null

        // The listener captures this bind's position; tapping the chip that is already selected
        // does nothing, so the callback fires only on a change.
        binding.root.setOnClickListener {
            if (selectedPosition != position) {
                selectedPosition = position
                notifyDataSetChanged()

                onCategoryClick.invoke(data.label, data.id)
            }
        }
    }

    fun setSelectedPosition(categoryId: Int): Int {
        val position = items.indexOfFirst {
            it.id == categoryId
        }

        // An id that is not in items returns -1 and keeps the current selection.
        if (position != -1) {
            val lastSelectedPosition = selectedPosition
            selectedPosition = position
            notifyItemChanged(lastSelectedPosition)
            notifyItemChanged(selectedPosition)
        }

        return position
    }

    class CategoryInflater : (LayoutInflater, ViewGroup?, Boolean) -> ItemCategoryBinding {

        override fun invoke(
            inflater: LayoutInflater,
            container: ViewGroup?,
            attachToRoot: Boolean
        ): ItemCategoryBinding {
            return ItemCategoryBinding.inflate(inflater, container, attachToRoot)
        }

        companion object {
            val inflater = CategoryInflater()
        }

    }

}
