/*
 * Displays watermark materials in rows of VALUE_NUM square cells sized from the screen width,
 * loads each image with Glide, and forwards delete taps to the listener. items is a public list
 * that the owner fills and changes directly, so the owner must also call the matching notify
 * methods. Each view holder keeps its last Glide target, so a rebind can cancel the previous load.
 * The view's tag records which position a pending bitmap belongs to.
 */
package app.cutout

import android.content.res.Resources
import android.graphics.Bitmap
import android.graphics.drawable.Drawable
import android.view.LayoutInflater
import android.view.ViewGroup
import androidx.recyclerview.widget.RecyclerView
import app.cutout.taltalix.ActionHandler
import app.cutout.callbacks.DelegatingListener
import app.cutout.model.WatermarkMaterial
import com.bumptech.glide.Glide
import com.bumptech.glide.request.target.CustomTarget
import com.bumptech.glide.request.transition.Transition
import com.melvovan.drararix.module.cutout.databinding.CutoutItemWatermarkMaterialListBinding

class WatermarkMaterialAdapter(
    private val listener: DelegatingListener
) : RecyclerView.Adapter<RecyclerView.ViewHolder>() {

    val items = ArrayList<WatermarkMaterial>()
    /**
     * Uses integer division of the full screen width: a 1080px-wide screen gives 270px per cell,
     * and 1082px also gives 270px because the remainder is dropped. It is computed once, on first
     * use.
     */
    private val itemSize by lazy {
        Resources.getSystem().displayMetrics.widthPixels / VALUE_NUM
    }

    override fun getItemCount(): Int {
        return items.size
    }

    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): RecyclerView.ViewHolder {
        val binding = CutoutItemWatermarkMaterialListBinding.inflate(
            LayoutInflater.from(parent.context), parent, false
        )
        return MaterialViewHolder(binding)
    }

    override fun onBindViewHolder(holder: RecyclerView.ViewHolder, position: Int) {
        val item = items[position]
        (holder as MaterialViewHolder).let { viewHolder ->
            val binding = viewHolder.binding

            binding.watermarkMaterialView.apply {
                layoutParams = layoutParams.apply {
                    width = itemSize
                    height = itemSize
                }
            }

            binding.root.layoutParams = (binding.root.layoutParams
                    as ViewGroup.MarginLayoutParams).apply {
                // Positions 0 to 3 form the first row (position / 4 == 0) and get a 16dp top
                // margin. Every item gets an 8dp bottom margin.
                if (position / VALUE_NUM == 0) {
                    topMargin = (Resources.getSystem().displayMetrics.density * 16 + 0.5f).toInt()
                } else {
                    topMargin = 0
                }
                bottomMargin = (Resources.getSystem().displayMetrics.density * 8 + 0.5f).toInt()
            }

            binding.watermarkMaterialView.tag = position
            // Clearing the old target cancels its request and triggers onLoadCleared on that
            // target, so a recycled view stops showing the previous item's bitmap.
            viewHolder.target?.let { Glide.with(binding.watermarkMaterialView).clear(it) }
            // Type 0 items load from a bundled resource id, and any other type loads from url. The
            // override keeps the decoded bitmap at cell size.
            viewHolder.target = Glide.with(binding.watermarkMaterialView)
                .asBitmap()
                .load(
                    if (item.type == 0) item.resId
                    else item.url
                )
                .override(itemSize, itemSize)
                .into(object : CustomTarget<Bitmap>(itemSize, itemSize) {
                    override fun onResourceReady(
                        resource: Bitmap,
                        transition: Transition<in Bitmap>?
                    ) {
                        // Ignore results that arrive after the view was rebound to another item
                        (binding.watermarkMaterialView.tag as? Int)?.let { boundPosition ->
                            if (boundPosition == position) {
                                binding.watermarkMaterialView.setImageBitmap(resource)
                            }
                        }
                    }

                    override fun onLoadCleared(placeholder: Drawable?) {
                        binding.watermarkMaterialView.setImageDrawable(placeholder)
                    }
                })

            binding.deleteIv.setOnClickListener {
                listener.invoke(ActionHandler.WATERMARK_DELETE, item)
            }
        }
    }

    inner class MaterialViewHolder(
        val binding: CutoutItemWatermarkMaterialListBinding
    ) : RecyclerView.ViewHolder(binding.root) {
        /**
         * Holds the last request target for this holder; it is null until the first bind.
         */
        var target: CustomTarget<Bitmap>? = null
    }

    companion object {
        private const val VALUE_NUM = 4
    }
}
