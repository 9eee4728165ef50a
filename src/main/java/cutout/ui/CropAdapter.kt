/*
 * Builds a fixed list of crop-mode items and shows each one as a checkable label with an icon
 * above it, and selectedIndex decides which row is checked. With showFree, an original entry and a
 * free entry come before seven fixed ratios; without it, only the original entry does. Taps go to
 * CropItemClickListener, which receives this adapter, the item and its position. selectRatioOne
 * lets callers select the second row from code.
 */
package cutout.ui

import android.content.Context
import android.content.res.Resources
import android.view.LayoutInflater
import android.view.ViewGroup
import androidx.core.content.ContextCompat
import androidx.recyclerview.widget.RecyclerView
import app.cutout.support.CropMode
import app.cutout.watermark.CropModeSelectedAction
import com.melvovan.drararix.module.cutout.R
import com.melvovan.drararix.lib.base.R as BaseR
import com.melvovan.drararix.module.cutout.databinding.CutoutItemCropBinding

class CropAdapter(
    context: Context,
    showFree: Boolean,
    val listener: CropModeSelectedAction
) : RecyclerView.Adapter<RecyclerView.ViewHolder>() {

    inner class CropViewHolder(val binding: CutoutItemCropBinding) :
        RecyclerView.ViewHolder(binding.root)

    /**
     * The list is filled once in init and never changed afterwards, so each position maps to the
     * same mode for the adapter's lifetime.
     */
    private val items = arrayListOf<CropItem>()

    /**
     * A value of -1 means no row is checked, and onBindViewHolder compares it with each position.
     */
    var selectedIndex: Int = -1

    init {
        // With showFree the list has 9 items and FREE sits at index 1; without it the list has 8
        // items and index 1 is RATIO_1_1.
        if (showFree) {
            items.add(
                CropItem(
                    context.getString(BaseR.string.key_crop_origin),
                    R.drawable.cutout_ic_crop_origin,
                    CropMode.CUSTOM,
                )
            )
            items.add(
                CropItem(
                    context.getString(BaseR.string.key_crop_free),
                    R.drawable.cutout_ic_crop_free,
                    CropMode.FREE,
                )
            )
            items.add(CropItem("1:1", R.drawable.cutout_ic_crop_1_1, CropMode.RATIO_1_1))
            items.add(CropItem("2:3", R.drawable.cutout_ic_crop_2_3, CropMode.RATIO_2_3))
            items.add(CropItem("3:2", R.drawable.cutout_ic_crop_3_2, CropMode.RATIO_3_2))
            items.add(CropItem("3:4", R.drawable.cutout_ic_crop_3_4, CropMode.RATIO_3_4))
            items.add(CropItem("4:3", R.drawable.cutout_ic_crop_4_3, CropMode.RATIO_4_3))
            items.add(CropItem("16:9", R.drawable.cutout_ic_crop_16_9, CropMode.RATIO_16_9))
            items.add(CropItem("9:16", R.drawable.cutout_ic_crop_9_16, CropMode.RATIO_9_16))
        } else {
            items.add(
                CropItem(
                    context.getString(BaseR.string.key_crop_origin),
                    R.drawable.cutout_ic_crop_origin,
                    CropMode.CUSTOM,
                )
            )
            items.add(CropItem("1:1", R.drawable.cutout_ic_crop_1_1, CropMode.RATIO_1_1))
            items.add(CropItem("2:3", R.drawable.cutout_ic_crop_2_3, CropMode.RATIO_2_3))
            items.add(CropItem("3:2", R.drawable.cutout_ic_crop_3_2, CropMode.RATIO_3_2))
            items.add(CropItem("3:4", R.drawable.cutout_ic_crop_3_4, CropMode.RATIO_3_4))
            items.add(CropItem("4:3", R.drawable.cutout_ic_crop_4_3, CropMode.RATIO_4_3))
            items.add(CropItem("16:9", R.drawable.cutout_ic_crop_16_9, CropMode.RATIO_16_9))
            items.add(CropItem("9:16", R.drawable.cutout_ic_crop_9_16, CropMode.RATIO_9_16))
        }
    }

    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): RecyclerView.ViewHolder {
        val binding = CutoutItemCropBinding.inflate(LayoutInflater.from(parent.context), parent, false)
        return CropViewHolder(binding)
    }

    override fun getItemCount(): Int = items.size

    override fun onBindViewHolder(holder: RecyclerView.ViewHolder, position: Int) {
        val ratio = items[position]
        val cropHolder = holder as CropViewHolder

        val binding = cropHolder.binding
        val layoutParams = binding.root.layoutParams as ViewGroup.MarginLayoutParams
        // The margin is reset first because a recycled view may still carry the last row's margin.
        layoutParams.rightMargin = 0
        if (position == items.size - 1) {
            // This is 4dp at the system density, rounded by adding 0.5 before truncation; at
            // density 2.75 it gives 11.5, so 11 px.
            layoutParams.rightMargin = (Resources.getSystem().displayMetrics.density * 4 + 0.5f).toInt()
        }
        binding.root.layoutParams = layoutParams

        binding.ratioTv.text = ratio.name

        val isSelected = selectedIndex == position
        binding.ratioTv.setChecked(isSelected)

        // When the drawable comes back null, the view keeps whatever top drawable it already had.
        ContextCompat.getDrawable(binding.root.context, ratio.icon)?.let {
            binding.ratioTv.setCompoundDrawablesWithIntrinsicBounds(null, it, null, null)
        }

        // A new listener is made on each bind so it carries the current item and position.
        binding.root.setOnClickListener(
            CropItemClickListener(this, ratio, position)
        )
    }

    /**
     * Selects index 1, which is FREE when showFree was set and RATIO_1_1 otherwise. The old row is
     * redrawn only when it was a valid index, so an initial -1 is skipped.
     */
    fun selectRatioOne() {
        val index = 1
        if (index >= items.size) return
        val lastSelectIndex = selectedIndex
        selectedIndex = index
        if (lastSelectIndex in 0..<items.size) {
            notifyItemChanged(lastSelectIndex)
        }
        notifyItemChanged(selectedIndex)
    }

}
