/*
 * Renders a row of category chips and keeps one of them selected. In mode 0 an extra leading chip
 * opens a custom prompt, so adapter positions run one ahead of the category list; other modes show
 * only the categories. updateCategories replaces the data and may move the selection. A tap on an
 * unselected chip moves the selection, redraws the whole row and then calls either onCustomClick
 * or onItemClick. Chip colors are worked out from selectedIndex on each bind.
 */
package app.taltalix

import android.annotation.SuppressLint
import android.content.res.ColorStateList
import android.content.res.Resources
import android.view.LayoutInflater
import android.view.ViewGroup
import androidx.core.content.ContextCompat
import androidx.recyclerview.widget.RecyclerView
import app.ai.model.TaltaLixScenesCategory
import com.melvovan.drararix.lib.base.R
import com.melvovan.drararix.lib.base.databinding.ItemCategoryBinding

/**
 * startMargin and itemMargin default to 16dp and 5dp converted to pixels with rounding, for
 * example 48px and 15px at density 3.
 */
class CategoryAdapter(
    private val mode: Int = 0,
    private val startMargin: Int = (Resources.getSystem().displayMetrics.density * 16 + 0.5f).toInt(),
    private val itemMargin: Int = (Resources.getSystem().displayMetrics.density * 5 + 0.5f).toInt(),
    private val onItemClick: (category: TaltaLixScenesCategory) -> Unit,
    private val onCustomClick: () -> Unit = {},
) : RecyclerView.Adapter<RecyclerView.ViewHolder>() {

    // This is an adapter position, not a category index. Mode 0 starts on position 1, the first
    // real category, so the custom chip begins unselected.
    private var selectedIndex = if (mode == 0) 1 else 0
    // Cached count, so that getItemCount includes the custom chip in mode 0. It stays 0 until
    // updateCategories runs.
    private var itemCount = 0
    private val categories = mutableListOf<TaltaLixScenesCategory>()

    inner class CategoryViewHolder(val binding: ItemCategoryBinding) :
        RecyclerView.ViewHolder(binding.root)

    // index is an adapter position too, and -1 keeps whatever position was selected before.
    @SuppressLint("NotifyDataSetChanged")
    fun updateCategories(index: Int, dataList: List<TaltaLixScenesCategory>) {
        if (index != -1) {
            selectedIndex = index
        }
        categories.clear()
        categories.addAll(dataList)
        // With three categories, mode 0 yields four rows at positions 0 to 3, and any other mode
        // yields three.
        itemCount = if (mode == 0) categories.size + 1 else categories.size
        notifyDataSetChanged()
    }

    override fun getItemCount(): Int {
        return itemCount
    }

    override fun onBindViewHolder(holder: RecyclerView.ViewHolder, position: Int) {
        val viewHolder = holder as CategoryViewHolder
        // In mode 0 the first chip is the custom prompt entry
        val categoryIndex = if (mode == 0) position - 1 else position
        // getOrNull gives null for the custom chip at position 0 in mode 0, whose categoryIndex is
        // -1.
        val category = categories.getOrNull(categoryIndex)

        val layoutParams = viewHolder.binding.root.layoutParams as ViewGroup.MarginLayoutParams
        // Only the first chip gets the start margin and only the last gets a fixed 16dp end
        // margin, so the row is padded at both ends while inner gaps keep itemMargin on each side.
        layoutParams.marginStart = if (position == 0) startMargin else itemMargin
        val end = if (position == itemCount - 1) {
            (Resources.getSystem().displayMetrics.density * 16 + 0.5f).toInt()
        } else {
            itemMargin
        }
        layoutParams.marginEnd = end
        viewHolder.binding.root.layoutParams = layoutParams

        // The chip does not toggle itself on touch; its checked look comes from selectedIndex and
        // the colors set below.
        viewHolder.binding.chip.isCheckable = false
        viewHolder.binding.chip.isChecked = position == selectedIndex
        viewHolder.binding.chip.isCheckedIconVisible = false

        // Mode 1 marks the selected chip with primary-colored text on a light tinted background
        // instead of a filled one.
        if (mode == 1) {
            viewHolder.binding.chip.chipIcon = null
            viewHolder.binding.chip.setTextColor(
                if (position == selectedIndex) {
                    ContextCompat.getColor(viewHolder.binding.root.context, R.color.colorPrimary)
                } else {
                    ContextCompat.getColor(viewHolder.binding.root.context, R.color.color8C8B99)
                }
            )
            viewHolder.binding.chip.chipBackgroundColor = ColorStateList.valueOf(
                if (position == selectedIndex) {
                    ContextCompat.getColor(viewHolder.binding.root.context, R.color.color1A5555FF)
                } else {
                    ContextCompat.getColor(viewHolder.binding.root.context, R.color.colorEFEFEF)
                }
            )
        } else {
            // The custom chip is styled the other way round from the rest: it stays primary-tinted
            // while unselected and turns white on primary when selected, with its icon tinted to
            // match the text.
            if (position == 0 && mode == 0) {
                viewHolder.binding.chip.chipIcon = ContextCompat.getDrawable(
                    viewHolder.binding.root.context,
                    R.drawable.ic_edit_text
                )
                val textColor = if (selectedIndex == 0) {
                    ContextCompat.getColor(viewHolder.binding.root.context, R.color.white)
                } else {
                    ContextCompat.getColor(viewHolder.binding.root.context, R.color.colorPrimary)
                }
                viewHolder.binding.chip.setTextColor(textColor)
                viewHolder.binding.chip.chipIconTint = ColorStateList.valueOf(textColor)
                viewHolder.binding.chip.chipBackgroundColor = ColorStateList.valueOf(
                    if (selectedIndex == 0) {
                        ContextCompat.getColor(viewHolder.binding.root.context, R.color.colorPrimary)
                    } else {
                        ContextCompat.getColor(viewHolder.binding.root.context, R.color.color1A5555FF)
                    }
                )
            } else {
                viewHolder.binding.chip.chipIcon = null
                viewHolder.binding.chip.setTextColor(
                    if (position == selectedIndex) {
                        ContextCompat.getColor(viewHolder.binding.root.context, R.color.white)
                    } else {
                        ContextCompat.getColor(viewHolder.binding.root.context, R.color.color8C8B99)
                    }
                )
                viewHolder.binding.chip.chipBackgroundColor = ColorStateList.valueOf(
                    if (position == selectedIndex) {
                        ContextCompat.getColor(viewHolder.binding.root.context, R.color.colorPrimary)
                    } else {
                        ContextCompat.getColor(viewHolder.binding.root.context, R.color.colorEFEFEF)
                    }
                )
            }
        }

        viewHolder.binding.chip.text = if (mode == 0 && position == 0) {
            viewHolder.binding.root.context.getString(R.string.key_custom_prompt)
        } else {
            category?.categoryName
        }

        viewHolder.binding.root.setOnClickListener {
            // Tapping the chip that is already selected does nothing, so callbacks fire only when
            // the selection changes.
            if (selectedIndex != position) {
                selectedIndex = position
                // A full refresh is used because both the old and the new selected chip must be
                // redrawn.
                notifyDataSetChanged()
                if (mode == 0 && position == 0) {
                    onCustomClick()
                } else {
                    // If the position has no category, the selection still moves but no callback
                    // fires.
                    category?.let {
                        onItemClick(it)
                    }
                }
            }
        }
    }

    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): RecyclerView.ViewHolder {
        val binding = ItemCategoryBinding.inflate(
            LayoutInflater.from(parent.context),
            parent,
            false
        )
        return CategoryViewHolder(binding)
    }
}
