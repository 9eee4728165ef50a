/*
 * Lists watermark materials as square cells followed by one blank spacer row whose height comes
 * from blankHeight. The list starts with three mode 0 icon entries. Mode 0 loads iconRes and other
 * modes load imageUri, both through Glide into a WatermarkImageTarget tied to the holder. Each
 * bind tags the view with its position and clears the holder's previous target, and the target
 * applies its bitmap only while the tag still matches. Clicks go to
 * WatermarkMaterialClickListener.
 */
package cutout.ui

import android.view.LayoutInflater
import android.view.ViewGroup
import androidx.recyclerview.widget.RecyclerView
import app.cutout.support.MaterialItemSizeProvider
import app.core.ui.BlankViewHolder
import app.cutout4.WatermarkMaterialData
import com.bumptech.glide.Glide
import com.melvovan.drararix.lib.base.databinding.ItemBlankBinding
import com.melvovan.drararix.module.cutout.R
import com.melvovan.drararix.module.cutout.databinding.CutoutItemWatermarkMaterialBinding

class WatermarkMaterialAdapter2(val callback: MaterialActionListener) :
    RecyclerView.Adapter<RecyclerView.ViewHolder>() {

    companion object {
        const val VIEW_TYPE_ITEM = 0
        const val VIEW_TYPE_BLANK = 1
    }

    inner class WatermarkMaterialViewHolder(val binding: CutoutItemWatermarkMaterialBinding) :
        RecyclerView.ViewHolder(binding.root) {
        /**
         * The target is kept so the next bind can clear this holder's earlier load.
         */
        var target: WatermarkImageTarget? = null
        init {
            // Reading itemSize here runs the lazy provider on the first holder; width and height
            // both use it, so cells are square.
            val layoutParams = binding.root.layoutParams
            layoutParams.width = itemSize
            layoutParams.height = itemSize
            binding.root.layoutParams = layoutParams
        }
    }

    /**
     * The blank row sits at position items.size, so it moves whenever this list changes length.
     */
    val items = ArrayList<WatermarkMaterialData>()

    private val itemSize by lazy(MaterialItemSizeProvider())

    var selectedIndex = -1

    var blankHeight = 0

    init {
        items.clear()
        items.addAll(createDefaultItems())
    }

    fun createDefaultItems(): ArrayList<WatermarkMaterialData> {
        return arrayListOf<WatermarkMaterialData>().apply {
            add(WatermarkMaterialData(mode = 0, iconRes = R.drawable.cutout_ic_add_image))
            add(WatermarkMaterialData(mode = 0, iconRes = R.drawable.cutout_ic_watermark_setting))
            add(WatermarkMaterialData(mode = 0, iconRes = R.drawable.cutout_ic_watermark_text))
        }
    }

    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): RecyclerView.ViewHolder {
        return if (viewType == VIEW_TYPE_ITEM) {
            val binding = CutoutItemWatermarkMaterialBinding.inflate(
                LayoutInflater.from(parent.context),
                parent,
                false
            )
            WatermarkMaterialViewHolder(binding)
        } else {
            val binding = ItemBlankBinding.inflate(
                LayoutInflater.from(parent.context),
                parent,
                false
            )
            BlankViewHolder(binding)
        }
    }

    override fun getItemCount(): Int {
        // The extra row is the blank spacer; with the three default items the count is 4 and
        // position 3 is blank.
        return items.size + 1
    }

    override fun getItemViewType(position: Int): Int {
        return if (position == items.size) VIEW_TYPE_BLANK else VIEW_TYPE_ITEM
    }

    override fun onBindViewHolder(holder: RecyclerView.ViewHolder, position: Int) {
        if (holder is WatermarkMaterialViewHolder) {
            val materialData = items[position]
            val binding = holder.binding
            // WatermarkImageTarget compares this tag with its own position before drawing, so a
            // late bitmap is not shown on a reused cell.
            binding.watermarkMaterialView.setTag(position)

            // The holder's earlier load is cleared, so its request and bitmap are let go.
            Glide.with(binding.watermarkMaterialView).clear(holder.target)
            holder.target = Glide.with(binding.watermarkMaterialView)
                .asBitmap()
                .load(
                    if (materialData.mode == 0) materialData.iconRes else materialData.imageUri
                )
                .override(itemSize, itemSize)
                .into(WatermarkImageTarget(position, holder, this@WatermarkMaterialAdapter2, materialData))

            binding.root.setOnClickListener(
                WatermarkMaterialClickListener(position, holder, this@WatermarkMaterialAdapter2, materialData)
            )
        } else if (holder is BlankViewHolder) {
            val layoutParams = holder.binding.root.layoutParams
            // blankHeight is read only here, so a new value shows after the blank row is rebound.
            layoutParams.height = blankHeight
            holder.binding.root.layoutParams = layoutParams
        }
    }
}
