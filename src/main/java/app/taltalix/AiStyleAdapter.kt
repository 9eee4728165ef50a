/*
 * Shows a list of style templates, each a quarter of the usable screen width wide and as tall as
 * its own aspect ratio gives, and keeps one position selected. Callers pass data to selectStyle,
 * which replaces the list, picks the first selection and reports it through onStyleSelected.
 * Tapping an item later moves the selection and reports the new item the same way. Every selection
 * change redraws the whole list so that the check mark and the checked frame follow selectedIndex.
 */
package app.taltalix

import android.annotation.SuppressLint
import android.content.res.Resources
import android.view.LayoutInflater
import android.view.ViewGroup
import androidx.recyclerview.widget.RecyclerView
import app.ai.model.TaltaLixScenesItem
import app.file.ScreenUtils
import app.view.anim.setVisibilityOnMainThread
import com.bumptech.glide.Glide
import com.melvovan.drararix.lib.base.R
import com.melvovan.drararix.module.cutout.databinding.CutoutItemTaltaLixScenesBinding

class AiStyleAdapter(
    private val onStyleSelected: (TaltaLixScenesItem) -> Any?
) : RecyclerView.Adapter<RecyclerView.ViewHolder>() {
    private val styles = mutableListOf<TaltaLixScenesItem>()
    /**
     * Position of the selected template, or -1 when selectStyle found no template with the
     * requested id, in which case no item is drawn as checked.
     */
    private var selectedIndex = 0

    // Four columns: screen width minus 32dp side padding and three 8dp gaps
    private val itemWidth = (ScreenUtils.getScreenWidth() -
        (Resources.getSystem().displayMetrics.density * 32 + 0.5f).toInt() -
        (Resources.getSystem().displayMetrics.density * 8 + 0.5f).toInt() * 3).div(4)

    inner class AiStyleViewHolder(val binding: CutoutItemTaltaLixScenesBinding) :
        RecyclerView.ViewHolder(binding.root)

    /**
     * Returns the selected position: 0 when templateId is null or empty, the index of the first
     * item whose templateId matches, or -1 when nothing matches. The callback fires only for a
     * real match.
     */
    @SuppressLint("NotifyDataSetChanged")
    fun selectStyle(templateId: String?, list: List<TaltaLixScenesItem>?): Int {
        // A null or empty list returns early and leaves the previous items and selection on
        // screen.
        if (list.isNullOrEmpty()) {
            return -1
        }
        styles.clear()
        styles.addAll(list)
        if (styles.isNotEmpty()) {
            val selectedPosition = if (templateId.isNullOrEmpty()) 0 else styles.indexOfFirst {
                it.templateId == templateId
            }
            selectedIndex = selectedPosition
            if (selectedIndex >= 0) {
                onStyleSelected.invoke(styles[selectedIndex])
            }
        }
        notifyDataSetChanged()
        return selectedIndex
    }

    override fun getItemCount(): Int {
        return styles.size
    }

    override fun onBindViewHolder(holder: RecyclerView.ViewHolder, position: Int) {
        val viewHolder = holder as AiStyleViewHolder
        val item = styles[position]

        // On a 1080px screen at density 3, itemWidth is (1080 - 96 - 72) / 4 = 228px, and every
        // item shares that width.
        val width = itemWidth
        // Height comes from the item's aspect ratio value, so a 228px width with a ratio of 0.75
        // gives 304px.
        val height = (width / item.getAspectRatioValue()).toInt()
        viewHolder.binding.templateView.layoutParams =
            (viewHolder.binding.templateView.layoutParams as ViewGroup.MarginLayoutParams).apply {
                this.width = width
                this.height = height
            }

        viewHolder.binding.checkedIv.setVisibilityOnMainThread(position == selectedIndex)
        viewHolder.binding.paintingStyleTv.text = item.templateName
        viewHolder.binding.templateView.setChecked(position == selectedIndex)

        // The request decodes at the cell size, and the shared default shape is shown both while
        // loading and on failure.
        Glide.with(viewHolder.binding.templateView)
            .load(item.templateUrl)
            .override(width, height)
            .placeholder(R.drawable.shape_default_image)
            .error(R.drawable.shape_default_image)
            .into(viewHolder.binding.templateView)

        viewHolder.binding.templateView.setOnClickListener {
            selectedIndex = position
            notifyDataSetChanged()
            onStyleSelected.invoke(item)
        }
    }

    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): RecyclerView.ViewHolder {
        val binding = CutoutItemTaltaLixScenesBinding.inflate(
            LayoutInflater.from(parent.context),
            parent,
            false
        )
        return AiStyleViewHolder(binding)
    }
}
