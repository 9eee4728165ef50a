/*
 * Shows watermark materials from the public materials list as square thumbnails loaded with Glide.
 * Each thumbnail has a delete button that hands its material to watermarkCallback. Callers fill
 * materials and notify the adapter themselves. Each holder keeps its current Glide target, so a
 * rebind cancels the earlier load, and a result is applied only while the holder still sits at the
 * position that requested it.
 */
package cutout.ui

import android.content.res.Resources
import android.graphics.Bitmap
import android.graphics.drawable.Drawable
import android.view.LayoutInflater
import android.view.ViewGroup
import androidx.core.view.updateLayoutParams
import androidx.recyclerview.widget.RecyclerView
import app.file.ScreenUtils
import app.cutout4.WatermarkMaterialData
import com.bumptech.glide.Glide
import com.bumptech.glide.request.target.CustomTarget
import com.bumptech.glide.request.transition.Transition
import com.melvovan.drararix.module.cutout.databinding.CutoutItemWatermarkMaterialListBinding

class WatermarkMaterialAdapter(
    val watermarkCallback: (WatermarkMaterialData) -> Unit
) : RecyclerView.Adapter<RecyclerView.ViewHolder>() {
    /**
     * Callers change this list directly, since the adapter has no method that modifies it.
     */
    val materials = ArrayList<WatermarkMaterialData>()

    /**
     * Edge length of the square thumbnail in pixels: screen width less 130dp on each side,
     * computed on first use. Example at 1080 px and density 3: 130dp rounds to 390, so 1080 - 780
     * = 300 px.
     */
    private val iconSize by lazy {
        ScreenUtils.getScreenWidth() - (130 * Resources.getSystem().displayMetrics.density + 0.5f).toInt() * 2
    }

    inner class WatermarkViewHolder(val binding: CutoutItemWatermarkMaterialListBinding) :
        RecyclerView.ViewHolder(binding.root) {
        /**
         * The target of the most recent load for this holder, or null before the first bind.
         */
        var target: CustomTarget<Bitmap>? = null
    }

    override fun getItemCount(): Int {
        return materials.size
    }

    override fun onBindViewHolder(holder: RecyclerView.ViewHolder, position: Int) {
        val viewHolder = holder as WatermarkViewHolder
        val material = materials[position]
        with(viewHolder.binding) {
            watermarkMaterialView.updateLayoutParams {
                width = iconSize
                height = iconSize
            }
            root.updateLayoutParams<ViewGroup.MarginLayoutParams> {
                // Only positions 0 to 3 get a 16dp top margin; every item gets 8dp below.
                topMargin =
                    if (position / 4 == 0) (16 * Resources.getSystem().displayMetrics.density + 0.5f).toInt() else 0
                bottomMargin = (8 * Resources.getSystem().displayMetrics.density + 0.5f).toInt()
            }
            with(watermarkMaterialView) {
                // The tag holds the position until the image arrives, then is replaced by the
                // loaded source.
                tag = position
                // The holder's earlier load is cleared, so its request and bitmap are let go.
                viewHolder.target?.let { Glide.with(this).clear(it) }
                // Mode 0 loads the drawable resource iconRes, and any other mode loads imageUri.
                // The override call asks Glide for a bitmap iconSize pixels square.
                viewHolder.target = Glide.with(this).asBitmap()
                    .load(if (material.mode == 0) material.iconRes else material.imageUri)
                    .override(iconSize, iconSize)
                    .into(object : CustomTarget<Bitmap>() {
                        override fun onResourceReady(
                            resource: Bitmap,
                            transition: Transition<in Bitmap>?
                        ) {
                            // A recycled holder may now show another position, so a late result
                            // meant for this one is dropped.
                            if (viewHolder.bindingAdapterPosition == position) {
                                setImageBitmap(resource)
                                setTag(if (material.mode == 0) material.iconRes else material.imageUri)
                            }
                        }

                        // The placeholder is restored only while the holder still belongs to this
                        // position.
                        override fun onLoadCleared(placeholder: Drawable?) {
                            if (viewHolder.bindingAdapterPosition == position) {
                                setImageDrawable(placeholder)
                            }
                        }
                    })
            }

            // Removal is left to the callback; the adapter does not change materials here.
            deleteIv.setOnClickListener {
                watermarkCallback(material)
            }
        }
    }

    override fun onCreateViewHolder(
        parent: ViewGroup,
        viewType: Int
    ): RecyclerView.ViewHolder {
        val binding = CutoutItemWatermarkMaterialListBinding.inflate(
            LayoutInflater.from(parent.context), parent, false
        )

        return WatermarkViewHolder(binding)
    }


}
