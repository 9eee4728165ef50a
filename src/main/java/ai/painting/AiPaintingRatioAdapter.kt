/*
 * Shows crop ratios as selectable tiles, filled once in the init block from createCropRatios. Each
 * bind draws an optional icon, the name, and a checked or unchecked background chosen by comparing
 * the row's position with selectedIndex. A tap first passes the item to listener, then moves
 * selectedIndex and rebinds every row.
 */
package ai.painting

import android.content.Context
import android.view.LayoutInflater
import android.view.ViewGroup
import androidx.recyclerview.widget.RecyclerView
import app.providers.setVisibleOnMainThread
import com.melvovan.drararix.lib.base.R
import com.melvovan.drararix.module.cutout.databinding.CutoutItemAiPaintingRatioBinding
import app.cutout.defaults.createCropRatios

/**
 * Items are loaded once, at construction, from createCropRatios. Nothing here
 * reloads them afterwards.
 */
class AiPaintingRatioAdapter(
    imagePath: Int,
    context: Context,
    val listener: (PaintingRatioData) -> Unit
) : RecyclerView.Adapter<RecyclerView.ViewHolder>() {
    val items: MutableList<PaintingRatioData> = ArrayList()

    /**
     * -1 matches no position, so no tile is highlighted until the first tap.
     */
    var selectedIndex: Int = -1

    init {
        items.addAll(createCropRatios(imagePath, context))
    }

    inner class RatioViewHolder(val binding: CutoutItemAiPaintingRatioBinding) :
        RecyclerView.ViewHolder(binding.root)


    override fun getItemCount(): Int = items.size

    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): RecyclerView.ViewHolder {
        return RatioViewHolder(
            CutoutItemAiPaintingRatioBinding.inflate(
                LayoutInflater.from(parent.context),
                parent,
                false
            )
        )
    }

    override fun onBindViewHolder(holder: RecyclerView.ViewHolder, position: Int) {
        (holder as RatioViewHolder).apply {
            val data = items[position]
            binding.apply {
                // A ratioResId of -1 marks an item without an icon, so the image view is hidden
                // instead of being given that id; the else branch shows it again because a
                // recycled holder may come from a hidden row.
                if (data.ratioResId == -1) {
                    ratioIv.setVisibleOnMainThread(false)
                } else {
                    ratioIv.setVisibleOnMainThread(true)
                    ratioIv.setImageResource(data.ratioResId)
                }
                ratioTv.text = data.name

                if (selectedIndex == position) {
                    root.setBackgroundResource(R.drawable.ripple_ratio_checked)
                } else {
                    root.setBackgroundResource(R.drawable.ripple_ratio_unchecked)
                }

                root.setOnClickListener {
                    listener(data)
                    selectedIndex = position
                    // The previous selection's position is not saved, so a full refresh is what
                    // clears its old background.
                    notifyDataSetChanged()
                }
            }
        }
    }
}
