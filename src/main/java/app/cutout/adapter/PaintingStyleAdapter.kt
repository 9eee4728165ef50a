/*
 * Lays out style thumbnails in rows of four, with a height fixed from the screen width, and tracks
 * one selected style. setItems replaces the data, resets the selection to the first style and
 * reports that style through onStyleSelected. Binding loads each image with Glide into
 * AiPaintingStyleLoadTarget, passes whether that cell is selected, and shows the check icon on the
 * selected cell. A tap on another cell moves the selection, redraws both cells and reports the new
 * style.
 */
package app.cutout.adapter

import android.annotation.SuppressLint
import android.content.res.Resources
import android.view.LayoutInflater
import android.view.ViewGroup
import androidx.recyclerview.widget.RecyclerView
import app.file.ScreenUtils
import app.cutout.support.AiPaintingStyleLoadTarget
import app.cutout4.AiStyleData
import app.glide.GlideRequests
import app.view.anim.ViewUtils
import com.bumptech.glide.Glide
import com.melvovan.drararix.module.cutout.databinding.CutoutItemAiPaintingStyleBinding

class PaintingStyleAdapter(
    private val onStyleSelected: (AiStyleData) -> Unit
) : RecyclerView.Adapter<PaintingStyleAdapter.StyleViewHolder>() {
    /**
     * Starts at zero rather than -1, so the first cell shows as checked as soon as data arrives.
     */
    private var selectedIndex = 0
    private val items = mutableListOf<AiStyleData>()
    private val itemHeight: Int

    init {
        val screenWidth = ScreenUtils.getScreenWidth()
        val spacing = (Resources.getSystem().displayMetrics.density * 16 + 0.5f).toInt()
        val itemSpacing = (Resources.getSystem().displayMetrics.density * 8 + 0.5f).toInt()
        // four columns with three gaps between them
        itemHeight = ((screenWidth - spacing * 2) - itemSpacing * 3) / 4
    }

    @SuppressLint("NotifyDataSetChanged")
    fun setItems(dataList: List<AiStyleData>) {
        // selectedIndex returns to the first item on replacement. An empty list triggers no callback.
        selectedIndex = 0
        items.clear()
        items.addAll(dataList)
        if (dataList.isNotEmpty()) {
            onStyleSelected(dataList[0])
        }
        // The callback runs before the list redraws, and the new items are already stored when it
        // runs.
        notifyDataSetChanged()
    }

    override fun onBindViewHolder(holder: StyleViewHolder, position: Int) {
        val styleData = items[position]
        val binding = holder.binding
        binding.paintingStyleView.layoutParams.height = itemHeight
        ViewUtils.setVisible(binding.checkedIv, position == selectedIndex)
        val paintingStyleView = binding.paintingStyleView
        val isSelected = position == selectedIndex
        (Glide.with(paintingStyleView) as GlideRequests).asBitmap().load(styleData.imageRes)
            .into(AiPaintingStyleLoadTarget(paintingStyleView, isSelected))
        binding.paintingStyleTv.setText(styleData.name)
        binding.paintingStyleView.setOnClickListener {
            if (selectedIndex == position) return@setOnClickListener
            val oldIndex = selectedIndex
            selectedIndex = position
            notifyItemChanged(oldIndex)
            notifyItemChanged(position)
            onStyleSelected(styleData)
        }
    }

    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): StyleViewHolder {
        return StyleViewHolder(
            CutoutItemAiPaintingStyleBinding.inflate(
                LayoutInflater.from(parent.context),
                parent,
                false
            )
        )
    }

    override fun getItemCount(): Int {
        return items.size
    }

    inner class StyleViewHolder(val binding: CutoutItemAiPaintingStyleBinding) :
        RecyclerView.ViewHolder(binding.root)
}
