/*
 * Shows watermark materials as square image items followed by a trailing blank item of height
 * itemHeight. Three entries built from drawable resources are loaded at construction. Each bind
 * tags the view with its position, cancels the holder's previous Glide load and starts a new one
 * into a WatermarkBitmapTarget2 stored on the holder. The target draws with the adapter's current
 * selectedIndex, and taps go to ActionItemClickListener.
 */
package app.cutout

import android.view.LayoutInflater
import android.view.ViewGroup
import androidx.recyclerview.widget.RecyclerView
import app.base.BlankViewHolder
import app.cutout.model.WatermarkMaterial
import com.bumptech.glide.Glide
import com.melvovan.drararix.lib.base.databinding.ItemBlankBinding
import com.melvovan.drararix.module.cutout.R
import com.melvovan.drararix.module.cutout.databinding.CutoutItemWatermarkMaterialBinding

class WatermarkMaterialAdapter2(
    val host: CutoutImageRetouchLayout
) : RecyclerView.Adapter<RecyclerView.ViewHolder>() {
    private val items = ArrayList<WatermarkMaterial>()
    /**
     * Computed on first access, which is the first holder's init, and then reused for sizing views
     * and Glide loads.
     */
    private val imageSize by lazy { itemImageSize() }
    var selectedIndex = -1
    var itemHeight = 0

    init {
        items.clear()
        // The list starts with the three default entries, each of the default type.
        items.addAll(createDefaultItems())
    }

    private fun createDefaultItems(): ArrayList<WatermarkMaterial> {
        return ArrayList<WatermarkMaterial>().apply {
            add(
                WatermarkMaterial(
                    resId = R.drawable.cutout_ic_add_image
                )
            )
            add(
                WatermarkMaterial(
                    resId = R.drawable.cutout_ic_watermark_setting
                )
            )
            add(
                WatermarkMaterial(
                    resId = R.drawable.cutout_ic_watermark_text
                )
            )
        }
    }

    override fun getItemCount(): Int {
        return items.size + 1
    }

    override fun getItemViewType(position: Int): Int {
        // With the three defaults the count is 4, and position 3 gets view type 1, the blank item.
        return if (position == items.size) {
            1
        } else {
            ITEM_TYPE_TEXT
        }
    }

    override fun onBindViewHolder(holder: RecyclerView.ViewHolder, position: Int) {
        if (holder is WatermarkMaterialViewHolder) {
            val materialData = items[position]
            val binding = holder.binding

            // WatermarkBitmapTarget2 compares this tag with its own position to drop bitmaps for
            // rows this view no longer shows.
            binding.watermarkMaterialView.tag = position

            // Type 0 loads the drawable resource, and other types load imagePath, decoded at
            // imageSize by imageSize.
            val glideRequest = Glide.with(binding.watermarkMaterialView).asBitmap().load(
                if (materialData.type == 0) materialData.resId else materialData.imagePath
            ).override(imageSize, imageSize)

            // Clearing the previous target cancels its pending load, so an older request cannot
            // finish into this reused holder.
            Glide.with(binding.watermarkMaterialView).clear(holder.target)
            val target = WatermarkBitmapTarget2(position, holder, this, materialData)
            holder.target = target
            glideRequest.into(target)

            binding.root.setOnClickListener(
                ActionItemClickListener(position, holder, this, materialData)
            )
        } else if (holder is BlankViewHolder) {
            val layoutParams = holder.binding.root.layoutParams
            layoutParams.height = itemHeight
            holder.binding.root.layoutParams = layoutParams
        }
    }

    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): RecyclerView.ViewHolder {
        // The literal 0 is the same value as ITEM_TYPE_TEXT.
        return if (viewType == 0) {
            val binding = CutoutItemWatermarkMaterialBinding.inflate(
                LayoutInflater.from(parent.context), parent, false
            )
            WatermarkMaterialViewHolder(binding)
        } else {
            val binding = ItemBlankBinding.inflate(
                LayoutInflater.from(parent.context), parent, false
            )
            BlankViewHolder(binding)
        }
    }

    inner class WatermarkMaterialViewHolder(val binding: CutoutItemWatermarkMaterialBinding) :
        RecyclerView.ViewHolder(binding.root) {
        /**
         * The last target started for this holder, kept so the next bind can clear it.
         */
        var target: WatermarkBitmapTarget2? = null
        init {
            // Each material item is made square at imageSize when the holder is created.
            val layoutParams = binding.root.layoutParams
            layoutParams.width = imageSize
            layoutParams.height = imageSize
            binding.root.layoutParams = layoutParams
        }
    }

    companion object {
        private const val ITEM_TYPE_TEXT = 0
    }
}
