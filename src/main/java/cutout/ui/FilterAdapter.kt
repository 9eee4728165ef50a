/*
 * Builds a fixed list of eight image adjustment entries and shows them as selectable items. Each
 * entry pairs a label, an icon, the current value taken from a FilterInfo and a mode number. The
 * constructor reports the first entry to the callback at once. Tapping an item moves
 * selectedFilterIndex, redraws the list and reports that item. The host then calls
 * updateSelectedFilterValue as the value changes, which swaps a new FilterData into the selected
 * slot and returns it.
 */
package cutout.ui

import android.content.Context
import android.content.res.Resources
import android.view.ViewGroup
import androidx.core.view.updateLayoutParams
import app.base.adapter.BaseBindingAdapter
import app.cutout4.FilterData
import com.melvovan.common.cutout.data.FilterInfo
import com.melvovan.drararix.lib.base.R.string
import com.melvovan.drararix.module.cutout.R
import com.melvovan.drararix.module.cutout.databinding.CutoutItemCommonFilterBinding

class FilterAdapter(
    context: Context,
    filterInfo: FilterInfo,
    private val onFilterSelected: (FilterData) -> Unit
) : BaseBindingAdapter<FilterData, CutoutItemCommonFilterBinding>(CutoutItemCommonFilterBinding::inflate) {

    /**
     * Position of the highlighted entry. It starts at 0 to match the entry reported from init, and
     * it is the slot that updateSelectedFilterValue writes to.
     */
    var selectedFilterIndex = 0

    init {
        // Clearing first leaves exactly these eight entries in this order, so index 0 is
        // brightness.
        items.clear()
        // The last argument is the mode number carried by each entry. The values do not follow
        // list order (brightness 0, warmth 6, contrast 1), so callers should read filterMode
        // rather than infer it from the position.
        items.add(
            FilterData(
                context.getString(string.key_brightness),
                R.drawable.cutout_ic_brightness,
                filterInfo.brightness,
                0
            )
        )
        items.add(
            FilterData(
                context.getString(string.key_warmth),
                R.drawable.cutout_ic_warmth,
                filterInfo.warmth,
                6
            )
        )
        items.add(
            FilterData(
                context.getString(string.key_contrast),
                R.drawable.cutout_ic_contrast,
                filterInfo.contrast,
                1
            )
        )
        items.add(
            FilterData(
                context.getString(string.key_saturation1),
                R.drawable.cutout_ic_saturation,
                filterInfo.saturation,
                2
            )
        )
        items.add(
            FilterData(
                context.getString(string.key_highlights),
                R.drawable.cutout_ic_highlight,
                filterInfo.highlights,
                4
            )
        )
        items.add(
            FilterData(
                context.getString(string.key_shadows),
                R.drawable.cutout_ic_adjust_shadow,
                filterInfo.shadows,
                5
            )
        )
        items.add(
            FilterData(
                context.getString(string.key_sharpen),
                R.drawable.cutout_ic_sharpen,
                filterInfo.sharpen,
                7
            )
        )
        items.add(
            FilterData(
                context.getString(string.key_hue),
                R.drawable.cutout_ic_tint,
                filterInfo.hue,
                8
            )
        )
        // This runs during construction, before the caller holds the adapter reference, so the
        // callback cannot reach the adapter being built.
        onFilterSelected.invoke(items[0])
    }

    override fun bindItem(
        binding: CutoutItemCommonFilterBinding,
        item: FilterData,
        position: Int
    ) {
        // The first item gets 16dp at its start and the last item gets 16dp at its end; every
        // other edge gets 6dp. Adding 0.5 before truncating rounds to the nearest pixel: at
        // density 3, 16dp is 48.5, giving 48 px, and 6dp is 18.5, giving 18 px.
        binding.root.updateLayoutParams<ViewGroup.MarginLayoutParams> {
            marginStart =
                (if (position == 0) (16 * Resources.getSystem().displayMetrics.density + 0.5f).toInt()
                else (6 * Resources.getSystem().displayMetrics.density + 0.5f).toInt())
            marginEnd =
                (if (position == items.size - 1) (16 * Resources.getSystem().displayMetrics.density + 0.5f).toInt()
                else (6 * Resources.getSystem().displayMetrics.density + 0.5f).toInt())
        }
        binding.filterTv.text = item.filterName
        // Only the top drawable slot is set, so the icon sits above the text.
        binding.filterTv.setCompoundDrawablesWithIntrinsicBounds(0, item.filterIcon, 0, 0)
        binding.filterTv.setChecked(selectedFilterIndex == position)

        // notifyDataSetChanged rebinds every row so the previously checked entry is unchecked. The
        // callback receives the item as it was bound, including its latest value.
        binding.root.setOnClickListener {
            selectedFilterIndex = position
            notifyDataSetChanged()
            onFilterSelected.invoke(item)
        }
    }

    /**
     * Copies the selected entry with only the value changed and stores the copy in place, so later
     * taps report the new value. It then redraws just that row and returns the copy.
     */
    fun updateSelectedFilterValue(value: Float): FilterData {
        val selectedFilterItem = items[selectedFilterIndex]
        val newSelectedFilterItem = FilterData(
            selectedFilterItem.filterName,
            selectedFilterItem.filterIcon,
            value,
            selectedFilterItem.filterMode
        )
        items[selectedFilterIndex] = newSelectedFilterItem
        notifyItemChanged(selectedFilterIndex)
        return newSelectedFilterItem
    }

}
