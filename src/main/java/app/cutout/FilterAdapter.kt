/*
 * Lists eight image adjustment parameters seeded from a FilterInfo and lets the user pick one at a
 * time. The init block replaces the base adapter's items with AdjustParam entries, then reports
 * the first one at once, so the owner gets a selection during construction. Taps move
 * selectedPosition and call onItemSelected, and updateSelectedValue then writes a new value into
 * whichever entry is selected. Every access casts items back to AdjustParam, so items must hold
 * only that type.
 */
package app.cutout

import android.content.Context
import android.content.res.Resources
import android.view.ViewGroup
import androidx.databinding.ViewDataBinding
import app.base.BaseBindingAdapter
import app.cutout.model.AdjustParam
import com.melvovan.common.cutout.data.FilterInfo
import com.melvovan.drararix.lib.base.R
import com.melvovan.drararix.module.cutout.R as CutoutR
import com.melvovan.drararix.module.cutout.databinding.CutoutItemCommonFilterBinding

class FilterAdapter(
    context: Context, filterInfo: FilterInfo,
    private val onItemSelected: (AdjustParam) -> Unit
) : BaseBindingAdapter(CommonFilterInflater) {

    /**
     * Starts at 0 to match the item reported from init. It is always used to index items, so the
     * list must not be emptied.
     */
    private var selectedPosition = 0

    init {
        // Clearing first keeps the list to exactly these eight entries in this display order. The
        // type codes do not follow display order, so a position and a type must not be used
        // interchangeably.
        items.clear()
        items.add(
            AdjustParam(
                name = context.getString(R.string.key_brightness),
                icon = CutoutR.drawable.cutout_ic_brightness,
                value = filterInfo.brightness,
                type = 0
            )
        )
        items.add(
            AdjustParam(
                name = context.getString(R.string.key_warmth),
                icon = CutoutR.drawable.cutout_ic_warmth,
                value = filterInfo.warmth,
                type = 6
            )
        )
        items.add(
            AdjustParam(
                name = context.getString(R.string.key_contrast),
                icon = CutoutR.drawable.cutout_ic_contrast,
                value = filterInfo.contrast,
                type = 1
            )
        )
        items.add(
            AdjustParam(
                name = context.getString(R.string.key_saturation1),
                icon = CutoutR.drawable.cutout_ic_saturation,
                value = filterInfo.saturation,
                type = 2
            )
        )
        items.add(
            AdjustParam(
                name = context.getString(R.string.key_highlights),
                icon = CutoutR.drawable.cutout_ic_highlight,
                value = filterInfo.highlights,
                type = 4
            )
        )
        items.add(
            AdjustParam(
                name = context.getString(R.string.key_shadows),
                icon = CutoutR.drawable.cutout_ic_adjust_shadow,
                value = filterInfo.shadows,
                type = 5
            )
        )
        items.add(
            AdjustParam(
                name = context.getString(R.string.key_sharpen),
                icon = CutoutR.drawable.cutout_ic_sharpen,
                value = filterInfo.sharpen,
                type = 7
            )
        )
        items.add(
            AdjustParam(
                name = context.getString(R.string.key_hue),
                icon = CutoutR.drawable.cutout_ic_tint,
                value = filterInfo.hue,
                type = 8
            )
        )
        // Runs inside the constructor, so the callback receives the first item before any row has
        // been bound.
        onItemSelected.invoke(items[selectedPosition] as AdjustParam)
    }

    override fun bindItem(binding: ViewDataBinding, data: Any, position: Int) {
        (binding as CutoutItemCommonFilterBinding).let { itemBinding ->
            val item = data as AdjustParam
            // Outer edges get 16dp and inner gaps 6dp, converted to pixels with +0.5f rounding. At
            // density 2.75, 16dp gives 44.5, which becomes 44px, and 6dp gives 17px. A single item
            // gets 16dp on both sides.
            itemBinding.root.layoutParams = (itemBinding.root.layoutParams
                    as ViewGroup.MarginLayoutParams).apply {
                if (position == 0) {
                    marginStart = (Resources.getSystem().displayMetrics.density * 16 + 0.5f).toInt()
                } else {
                    marginStart = (Resources.getSystem().displayMetrics.density * 6 + 0.5f).toInt()
                }
                if (position == items.size - 1) {
                    marginEnd = (Resources.getSystem().displayMetrics.density * 16 + 0.5f).toInt()
                } else {
                    marginEnd = (Resources.getSystem().displayMetrics.density * 6 + 0.5f).toInt()
                }
            }

            itemBinding.filterTv.text = item.name
            itemBinding.filterTv.setCompoundDrawablesWithIntrinsicBounds(0, item.icon, 0, 0)
            itemBinding.filterTv.isChecked = selectedPosition == position
            itemBinding.root.setOnClickListener {
                val lastPosition = selectedPosition
                selectedPosition = position

                // Tapping the item that is already selected does nothing, so onItemSelected fires
                // only when the selection really changes.
                if (lastPosition != selectedPosition) {
                    notifyItemChanged(lastPosition)
                    notifyItemChanged(selectedPosition)

                    onItemSelected.invoke(item)
                }
            }
        }
    }

    /**
     * Builds a replacement AdjustParam with the same name, icon and type but the new progress. It
     * stores the copy in the selected slot, rebinds that row and returns the new entry to the
     * caller.
     */
    fun updateSelectedValue(progress: Float) = (items[selectedPosition] as AdjustParam).let {
        val itemParam = AdjustParam(it.name, it.icon, progress, it.type)
        items[selectedPosition] = itemParam
        notifyItemChanged(selectedPosition)
        itemParam
    }
}
