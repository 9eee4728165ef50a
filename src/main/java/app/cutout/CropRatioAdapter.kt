/*
 * Lists crop modes as labelled icon items. The list holds an origin entry, an optional free entry,
 * then seven fixed ratios. selectedIndex starts at -1, so nothing is checked until
 * selectDefaultRatio runs or a tap is handled by CropItemClickListener. Index 1 is the free entry
 * when withFree is true (nine items), and 1:1 otherwise (eight items).
 */
package app.cutout

import android.content.Context
import android.content.res.Resources
import android.view.LayoutInflater
import android.view.ViewGroup
import androidx.core.content.ContextCompat
import androidx.recyclerview.widget.RecyclerView
import app.cutout.support.CropMode
import app.cutout.ui.ActionLambda
import com.melvovan.drararix.module.cutout.R
import com.melvovan.drararix.module.cutout.databinding.CutoutItemCropBinding
import com.melvovan.drararix.lib.base.R as BaseR

class CropRatioAdapter(
    context: Context,
    withFree: Boolean,
    val listener: ActionLambda,
) : RecyclerView.Adapter<CropRatioAdapter.CropViewHolder>() {
    private val cropItems = ArrayList<CropItem>()
    var selectedIndex = -1

    init {
        cropItems.clear()
        cropItems.add(
            CropItem(
                context.getString(BaseR.string.key_crop_origin),
                R.drawable.cutout_ic_crop_origin,
                CropMode.CUSTOM
            )
        )

        if (withFree) {
            cropItems.add(
                CropItem(
                    context.getString(BaseR.string.key_crop_free),
                    R.drawable.cutout_ic_crop_free,
                    CropMode.FREE
                )
            )
        }

        cropItems.add(CropItem("1:1", R.drawable.cutout_ic_crop_1_1, CropMode.RATIO_1_1))
        cropItems.add(CropItem("2:3", R.drawable.cutout_ic_crop_2_3, CropMode.RATIO_2_3))
        cropItems.add(CropItem("3:2", R.drawable.cutout_ic_crop_3_2, CropMode.RATIO_3_2))
        cropItems.add(CropItem("3:4", R.drawable.cutout_ic_crop_3_4, CropMode.RATIO_3_4))
        cropItems.add(CropItem("4:3", R.drawable.cutout_ic_crop_4_3, CropMode.RATIO_4_3))
        cropItems.add(CropItem("16:9", R.drawable.cutout_ic_crop_16_9, CropMode.RATIO_16_9))
        cropItems.add(CropItem("9:16", R.drawable.cutout_ic_crop_9_16, CropMode.RATIO_9_16))
    }

    fun selectDefaultRatio() {
        // Returns only if index 1 is missing; the entries added in init always give at least
        // eight, so it goes on.
        if (1 >= cropItems.size) {
            return
        }
        val oldIndex = selectedIndex
        selectedIndex = 1
        // The old index is refreshed only when valid, which skips the initial -1.
        if (oldIndex in cropItems.indices) {
            notifyItemChanged(oldIndex)
        }
        notifyItemChanged(selectedIndex)
    }

    override fun getItemCount(): Int {
        return cropItems.size
    }

    override fun onBindViewHolder(holder: CropViewHolder, position: Int) {
        val item = cropItems[position]
        val binding = holder.binding

        val layoutParams = binding.root.layoutParams as ViewGroup.MarginLayoutParams
        // Only the last item gets a 4 dp right margin; at density 2.75 that is 11.5, truncated to
        // 11 px. Others are reset to 0 because views are recycled.
        layoutParams.rightMargin = if (position == cropItems.size - 1) {
            (Resources.getSystem().displayMetrics.density * 4 + 0.5f).toInt()
        } else {
            0
        }

        binding.ratioTv.text = item.name
        // Checked state follows selectedIndex on each bind.
        binding.ratioTv.setChecked(selectedIndex == position)

        val drawable = ContextCompat.getDrawable(binding.root.context, item.icon)
        // The icon is replaced only when the drawable resolves.
        if (drawable != null) {
            binding.ratioTv.setCompoundDrawablesWithIntrinsicBounds(null, drawable, null, null)
        }

        // The listener captures this adapter, the item and its position.
        binding.root.setOnClickListener(CropItemClickListener(this, item, position))
    }

    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): CropViewHolder {
        val binding = CutoutItemCropBinding.inflate(
            LayoutInflater.from(parent.context), parent, false
        )
        return CropViewHolder(binding)
    }

    inner class CropViewHolder(val binding: CutoutItemCropBinding) :
        RecyclerView.ViewHolder(binding.root)
}
