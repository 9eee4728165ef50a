package app.cutout.enhance3

import android.content.res.Resources
import android.view.ViewGroup
import app.base.adapter.BaseBindingAdapter
import app.cutout4.ImageFilterData
import com.melvovan.drararix.module.cutout.databinding.CutoutItemLutPreviewBinding

/**
 * The filter panel's LUT list: each item shows the panel's picture through its LUT with its name.
 * A tap selects the item and shows the panel's picture through that LUT.
 */
class EnhanceFilterAdapter(panel: EnhanceFilterPanel) :
    BaseBindingAdapter<ImageFilterData, CutoutItemLutPreviewBinding>(CutoutItemLutPreviewBinding::inflate) {

    var selectedIndex = -1

    /** The LUT the panel's picture already has; its item is selected when its preview arrives. */
    val lutName: String? = panel.imageState.filterAsset

    val selectListener: (ImageFilterData) -> Unit = FilterSelectListener(panel)

    /** The selected item, or null before one is selected. */
    fun getItem(): ImageFilterData? = items.getOrNull(selectedIndex)

    override fun bindItem(binding: CutoutItemLutPreviewBinding, data: ImageFilterData, position: Int) {
        val layoutParams = binding.root.layoutParams as ViewGroup.MarginLayoutParams
        // Outer items get a 16dp edge margin. Inner sides use 4dp, so neighbours sit 8dp apart.
        layoutParams.marginStart = if (position == 0) 16.dp else 4.dp
        layoutParams.marginEnd = if (position == items.size - 1) 16.dp else 4.dp
        binding.root.layoutParams = layoutParams

        binding.templateView.setImageBitmap(data.previewBitmap)
        val isSelected = position == selectedIndex
        binding.templateView.setChecked(isSelected)
        binding.filterNameTv.setChecked(isSelected)
        binding.filterNameTv.text = data.filterName
        binding.root.setOnClickListener {
            // Both the old row and the new row are rebound to update their checked state.
            notifyItemChanged(selectedIndex)
            selectedIndex = position
            notifyItemChanged(position)
            selectListener(data)
        }
    }
}

// Converts dp to pixels, rounded to the nearest pixel
private val Int.dp: Int
    get() = (Resources.getSystem().displayMetrics.density * this + 0.5f).toInt()
