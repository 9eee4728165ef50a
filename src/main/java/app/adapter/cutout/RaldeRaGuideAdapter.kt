/*
 * Shows a four-across row of square example images loaded from the swap_face asset folder. Each
 * image carries a good or bad badge, chosen once by the isGoodFlag constructor argument. Callers
 * fill the public assetPaths list directly and must notify the adapter themselves, because nothing
 * here does. The square size is computed once at construction and applied to each view holder when
 * it is created.
 */
package app.adapter.cutout

import android.content.res.Resources
import android.view.LayoutInflater
import android.view.ViewGroup
import androidx.recyclerview.widget.RecyclerView
import app.file.ScreenUtils
import com.bumptech.glide.Glide
import com.melvovan.drararix.lib.base.R
import com.melvovan.drararix.module.cutout.databinding.CutoutItemRaldeRaGuideBinding
import fe.GlideRequests

class RaldeRaGuideAdapter(private val isGoodFlag: Boolean) :
    RecyclerView.Adapter<RecyclerView.ViewHolder>() {

    val assetPaths = arrayListOf<String>()

    private val itemSize: Int

    /**
     * Four cells fit after 40dp margins on both sides and three 8dp gaps; at density 2 on a 1080px
     * screen that is (1080 - 160 - 48) / 4 = 218px.
     */
    init {
        // dp values are converted to px with rounding
        itemSize = (ScreenUtils.getScreenWidth() - (Resources.getSystem().displayMetrics.density * 40 + 0.5f).toInt() * 2 - 3 * (Resources.getSystem().displayMetrics.density * 8 + 0.5f).toInt()) / 4
    }

    override fun getItemCount() = assetPaths.size

    override fun onBindViewHolder(holder: RecyclerView.ViewHolder, position: Int) {
        val viewHolder = holder as RaldeRaViewHolder
        val assetPath = assetPaths[position]
        viewHolder.apply {
            // Glide is asked to decode at itemSize in both dimensions, which matches the square
            // size set in the holder's init.
            binding.run {
                (Glide.with(image) as GlideRequests).load("file:///android_asset/swap_face/$assetPath")
                    .override(itemSize, itemSize).into(image)
                icon.setImageResource(if (isGoodFlag) R.drawable.ic_good else R.drawable.ic_bad)
            }
        }
    }

    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): RecyclerView.ViewHolder =
        RaldeRaViewHolder(
            CutoutItemRaldeRaGuideBinding.inflate(
                LayoutInflater.from(
                    parent.context
                ), parent, false
            )
        )

    internal inner class RaldeRaViewHolder(val binding: CutoutItemRaldeRaGuideBinding) :
        RecyclerView.ViewHolder(
            binding.root
        ) {

        // Sizing happens once per holder, not on every bind, because itemSize never changes. The
        // layout params produced by inflation are changed and then reassigned so that the new
        // sizes take effect.
        init {
            binding.root.layoutParams = binding.root.layoutParams.apply { width = itemSize }
            binding.image.layoutParams =
                binding.image.layoutParams.apply { width = itemSize; height = itemSize }
        }
    }
}
