/*
 * Shows a fixed row of crop ratio choices and tracks which one is selected: a free option comes
 * first, followed by seven fixed width:height pairs. While the adapter is being constructed, it
 * passes the item at selectedIndex 0 to the handler, so the caller receives the freeform default
 * before any click. Each bind styles a cell according to selectedIndex. A click updates
 * selectedIndex, asks RecyclerView to rebind both the old and the new cell, and then passes the
 * clicked item to the handler.
 */
package crop

import app.cutout.extender.RatioSelectHandler
import android.content.Context
import android.content.res.Resources
import android.view.LayoutInflater
import android.view.ViewGroup
import androidx.core.content.ContextCompat
import androidx.recyclerview.widget.RecyclerView
import com.melvovan.drararix.lib.base.R as BaseR
import com.melvovan.drararix.module.cutout.R
import com.melvovan.drararix.module.cutout.databinding.CutoutItemCropBinding

/**
 * RecyclerView Adapter，用于显示和管理裁剪比例列表。
 *
 * @param context Android 上下文
 * @param onRatioSelected 选中比例回调
 */
class CropRatioAdapter(
    context: Context,
    private val onRatioSelected: RatioSelectHandler
) : RecyclerView.Adapter<RecyclerView.ViewHolder>() {

    /**
     * The order sets both the display order and the positions that selectedIndex refers to. Only
     * the first entry takes its label from string resources, and it leaves width and height null,
     * so handlers must check isFreeform before using the aspect values.
     */
    private val ratios = listOf(
        ExtenderRatioItem(
            context.getString(BaseR.string.key_crop_free),
            R.drawable.cutout_ic_crop_origin,
            isFreeform = true
        ),
        ExtenderRatioItem("1:1", R.drawable.cutout_ic_crop_1_1, 1, 1, false),
        ExtenderRatioItem("2:3", R.drawable.cutout_ic_crop_2_3, 2, 3, false),
        ExtenderRatioItem("3:2", R.drawable.cutout_ic_crop_3_2, 3, 2, false),
        ExtenderRatioItem("3:4", R.drawable.cutout_ic_crop_3_4, 3, 4, false),
        ExtenderRatioItem("4:3", R.drawable.cutout_ic_crop_4_3, 4, 3, false),
        ExtenderRatioItem("16:9", R.drawable.cutout_ic_crop_16_9, 16, 9, false),
        ExtenderRatioItem("9:16", R.drawable.cutout_ic_crop_9_16, 9, 16, false)
    )

    /**
     * 当前选中项的位置
     */
    private var selectedIndex = 0

    /**
     * This runs during construction, before any view is created or bound, so the handler receives
     * the default even if the list is never shown or clicked.
     */
    init {
        // 默认选中自由比例
        onRatioSelected.invoke(ratios[selectedIndex])
    }

    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): RecyclerView.ViewHolder {
        // 使用 ViewBinding
        val binding =
            CutoutItemCropBinding.inflate(LayoutInflater.from(parent.context), parent, false)
        return CropViewHolder(binding)
    }

    /**
     * The cast holds because onCreateViewHolder only returns CropViewHolder and the adapter
     * declares no other view types.
     */
    override fun onBindViewHolder(holder: RecyclerView.ViewHolder, position: Int) {
        val item = ratios[position]
        (holder as CropViewHolder).bind(item, position)
    }

    override fun getItemCount(): Int = ratios.size

    /**
     * ViewHolder 类，用于绑定每个 Item 的 View，并处理点击。
     */
    inner class CropViewHolder(
        private val binding: CutoutItemCropBinding
    ) : RecyclerView.ViewHolder(binding.root) {

        /**
         * The last cell gets 4dp converted to pixels, with +0.5 for rounding: at density 3.0,
         * 3*4+0.5 = 12.5 truncates to 12px. Every other cell is reset to 0, because a recycled
         * view may still carry the last cell's margin.
         */
        fun bind(item: ExtenderRatioItem, position: Int) {
            // 设置右侧 margin，最后一项留出 4dp 间距
            (binding.root.layoutParams as ViewGroup.MarginLayoutParams).rightMargin =
                if (position == ratios.lastIndex) (Resources.getSystem().displayMetrics.density * 4 + 0.5f).toInt() else 0

            // 文本与选中状态
            binding.ratioTv.text = item.label
            // Checked state and colour are set in both directions on every bind, because a
            // recycled holder keeps whatever its previous position left behind.
            val isSelected = selectedIndex == position
            binding.ratioTv.isChecked = isSelected
            binding.ratioTv.setTextColor(
                ContextCompat.getColor(
                    binding.root.context,
                    if (isSelected) R.color.colorPrimary
                    else R.color.color2D2D33
                )
            )

            // 设置顶部图标
            ContextCompat.getDrawable(binding.root.context, item.iconRes)?.let { icon ->
                binding.ratioTv.setCompoundDrawablesWithIntrinsicBounds(null, icon, null, null)
            }

            // 点击处理
            binding.root.setOnClickListener {
                // The listener captures the position it was bound with, which matches the item
                // only because the list is fixed and never reordered. Clicking the already
                // selected cell refreshes the same cell twice and still invokes the handler with
                // the same item.
                val previousIndex = selectedIndex
                selectedIndex = position
                notifyItemChanged(selectedIndex)
                notifyItemChanged(previousIndex)
                // 回调外部
                onRatioSelected.invoke(item)
            }
        }
    }
}
