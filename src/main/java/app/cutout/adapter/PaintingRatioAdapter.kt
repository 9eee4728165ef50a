/*
 * Shows a fixed list of crop ratios, built once from ratioType and context when the adapter is
 * created, as a single-choice row. Each bound row shows its icon or hides it, then its name, then
 * a checked or unchecked background that depends on selectedIndex. Tapping a different row moves
 * the selection, rebinds the old and new rows, and passes the chosen ratio to onRatioSelected.
 */
package app.cutout.adapter

import android.content.Context
import android.view.LayoutInflater
import android.view.ViewGroup
import androidx.recyclerview.widget.RecyclerView
import app.cutout.defaults.createCropRatios
import app.view.anim.ViewUtils
import com.melvovan.drararix.lib.base.R
import com.melvovan.drararix.module.cutout.databinding.CutoutItemAiPaintingRatioBinding

class PaintingRatioAdapter(
    ratioType: Int,
    context: Context,
    private val onRatioSelected: (PaintingRatioData) -> Unit
) : RecyclerView.Adapter<PaintingRatioAdapter.RatioViewHolder>() {
    /**
     * Starts at -1, so no row is drawn as checked until the first tap, and nothing outside the
     * adapter can preselect a row.
     */
    private var selectedIndex = -1
    private val items = mutableListOf<PaintingRatioData>()

    init {
        items.addAll(createCropRatios(ratioType, context))
    }

    override fun onBindViewHolder(holder: RatioViewHolder, position: Int) {
        val paintingRatioData = items[position]
        val binding = holder.binding
        val iconResId = paintingRatioData.ratioResId
        // -1 means the ratio has no icon
        if (iconResId == -1) {
            ViewUtils.setVisible(binding.ratioIv, false)
        } else {
            ViewUtils.setVisible(binding.ratioIv, true)
            binding.ratioIv.setImageResource(iconResId)
        }
        binding.ratioTv.setText(paintingRatioData.name)
        if (selectedIndex == position) {
            binding.root.setBackgroundResource(R.drawable.ripple_ratio_checked)
        } else {
            binding.root.setBackgroundResource(R.drawable.ripple_ratio_unchecked)
        }
        // The listener keeps the position and data from this bind. A tap on the row that is
        // already selected does nothing, so onRatioSelected fires only when the selection changes.
        binding.root.setOnClickListener {
            if (selectedIndex == position) return@setOnClickListener
            val oldIndex = selectedIndex
            selectedIndex = position
            notifyItemChanged(oldIndex)
            notifyItemChanged(position)
            onRatioSelected(paintingRatioData)
        }
    }

    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): RatioViewHolder {
        return RatioViewHolder(
            CutoutItemAiPaintingRatioBinding.inflate(
                LayoutInflater.from(parent.context),
                parent,
                false
            )
        )
    }

    override fun getItemCount(): Int {
        return items.size
    }

    inner class RatioViewHolder(val binding: CutoutItemAiPaintingRatioBinding) :
        RecyclerView.ViewHolder(binding.root)
}
