/*
 * Shows guide images from the app's swap_face assets in square cells. Each cell carries a good or
 * bad icon chosen by the adapter-wide positive flag. The cell size is computed once in init from
 * the screen width. View holders apply it when they are created, and each bind loads its asset
 * through Glide at that size.
 */
package app.cutout.history

import android.content.res.Resources
import android.view.LayoutInflater
import android.view.ViewGroup
import androidx.recyclerview.widget.RecyclerView
import com.bumptech.glide.Glide
import com.melvovan.drararix.lib.base.R
import com.melvovan.drararix.module.cutout.databinding.CutoutItemRaldeRaGuideBinding
import unnamed.DimensionUtils
import app.file.ScreenUtils

class RaldeRaGuideAdapter(val positive: Boolean) :
    RecyclerView.Adapter<RecyclerView.ViewHolder>() {

    /**
     * These are paths relative to swap_face, filled by the caller. Nothing here notifies the
     * adapter, so the caller must notify after changing the list.
     */
    val assetPaths = ArrayList<String>()
    val itemSize: Int

    init {
        val screenWidth = ScreenUtils.getScreenWidth()
        val cellWidth = DimensionUtils.calculateItemWidth(
            (Resources.getSystem().displayMetrics.density * 40 + 0.5F).toInt(),
            2, screenWidth
        )
        // Four images and three 8dp gaps fit in one cell width. If cellWidth is 480px at density
        // 3: (480 - 72) / 4 = 102.
        itemSize = (cellWidth - (Resources.getSystem().displayMetrics.density * 8 + 0.5F).toInt() * 3) / 4
    }

    override fun getItemCount(): Int {
        return assetPaths.size
    }

    inner class GuideViewHolder(val binding: CutoutItemRaldeRaGuideBinding) :
        RecyclerView.ViewHolder(binding.root) {

        /**
         * The size is the same for every item, so it is set once here and binds never touch layout
         * params.
         */
        init {
            (binding.root.layoutParams).also {
                it.width = itemSize
                binding.root.layoutParams = it
            }
            binding.image.layoutParams.also {
                it.width = itemSize
                it.height = itemSize
                binding.image.layoutParams = it
            }
        }
    }

    override fun onCreateViewHolder(
        parent: ViewGroup,
        viewType: Int
    ): RecyclerView.ViewHolder {
        return GuideViewHolder(
            CutoutItemRaldeRaGuideBinding.inflate(
                LayoutInflater.from(parent.context),
                parent, false
            )
        )
    }

    override fun onBindViewHolder(holder: RecyclerView.ViewHolder, position: Int) {
        val viewHolder = holder as GuideViewHolder
        val assetPath = assetPaths[position]
        viewHolder.binding.let {
            Glide.with(it.image).load("file:///android_asset/swap_face/$assetPath")
                .override(
                    itemSize,
                    itemSize
                )
                .into(it.image)
            // The icon depends on the adapter's positive flag, not on the item, so every row shows
            // the same icon.
            it.icon.setImageResource(if (positive) R.drawable.ic_good else R.drawable.ic_bad)
        }
    }
}
