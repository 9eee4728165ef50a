/*
 * Displays AI style templates as thumbnails sized so that three fit across the screen, and marks
 * one position as selected. submitStylesAndSelect replaces the whole list and picks the selection
 * by style id. When it finds a match, it reports that item through onItemSelected; in both cases
 * it then rebinds every row. onBindViewHolder compares each position with selectedPosition to show
 * the check mark and the checked state. A click on a thumbnail goes to a CloseClickListener built
 * from the adapter, the bound position and the item.
 */
package app.cutout.history

import android.annotation.SuppressLint
import android.content.res.Resources
import android.view.LayoutInflater
import android.view.ViewGroup
import androidx.recyclerview.widget.RecyclerView
import app.batch.AiStyleData
import app.file.ScreenUtils
import app.providers.setVisibleOnMainThread
import com.bumptech.glide.Glide
import com.melvovan.drararix.module.cutout.databinding.CutoutItemAiTemplateBinding
import com.melvovan.drararix.module.photo.R
import home.ActionDispatcher

class AiTemplateAdapter(
    private val showName: Boolean,
    val onItemSelected: ActionDispatcher<AiStyleData?>,
) : RecyclerView.Adapter<AiTemplateAdapter.TemplateViewHolder>() {

    private val items = ArrayList<AiStyleData>()
    /**
     * Starts at 0 but is overwritten by every non-empty submit, where it becomes -1 when there is
     * no match; rows compare against it when they bind.
     */
    var selectedPosition = 0
    /**
     * Screen width minus 32dp and two 12dp gaps, split into three; e.g. 1080px at density 3 gives
     * (1080 - 96 - 72) / 3 = 304px.
     */
    private val itemWidth: Int = (ScreenUtils.getScreenWidth() -
            (Resources.getSystem().displayMetrics.density * 32 + 0.5f).toInt() -
            (Resources.getSystem().displayMetrics.density * 12 + 0.5f).toInt() * 2) / 3

    /**
     * 更新数据并确保选中项有效。
     * @return selectedPosition（选中索引，可能为 -1）
     */
    @SuppressLint("NotifyDataSetChanged")
    fun submitStylesAndSelect(preferredStyleId: String?, styles: List<AiStyleData>?): Int {
        // A null or empty list returns -1 early and leaves the old items, the old selection and
        // the displayed rows untouched.
        if (styles.isNullOrEmpty()) return RecyclerView.NO_POSITION
        items.clear()
        items.addAll(styles)
        if (items.isNotEmpty()) {
            var nextIndex = RecyclerView.NO_POSITION
            if (!preferredStyleId.isNullOrEmpty()) {
                nextIndex = items.indexOfFirst { it.styleId == preferredStyleId }
            }
            // A null or empty id, or an id not in the list, clears the selection to -1 and skips
            // the callback.
            selectedPosition = if (nextIndex >= 0) nextIndex else RecyclerView.NO_POSITION

            if (selectedPosition >= 0) {
                onItemSelected.invoke(items[selectedPosition])
            }
        }
        notifyDataSetChanged()
        return selectedPosition
    }

    override fun getItemCount(): Int = items.size

    override fun onBindViewHolder(holder: TemplateViewHolder, position: Int) {
        val item = items[position]
        // Keeps a 108:144 aspect ratio; with the 304px width above, 304 * 144 / 108 = 405px tall.
        val h = itemWidth * 144 / 108
        holder.binding.templateIv.apply {
            layoutParams = (layoutParams as ViewGroup.MarginLayoutParams).apply {
                width = this@AiTemplateAdapter.itemWidth
                height = h
            }
        }

        var checked = false
        if (showName) {
            holder.binding.templateNameTv.setVisibleOnMainThread(true)
            holder.binding.templateNameTv.text = item.name
        } else {
            holder.binding.templateNameTv.setVisibleOnMainThread(false)
        }
        if (position == selectedPosition) {
            holder.binding.checkedIv.setVisibleOnMainThread(true)
            checked = true
        } else {
            holder.binding.checkedIv.setVisibleOnMainThread(false)
        }

        holder.binding.templateIv.setChecked(checked)
        Glide.with(holder.binding.templateIv)
            .load(item.imageUrl).q(R.drawable.shape_default_image).into(holder.binding.templateIv)

        // The position is captured when the row binds, so the listener holds the index the row had
        // at that moment.
        holder.binding.templateIv.setOnClickListener(CloseClickListener(this, position, item))
    }

    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): TemplateViewHolder {
        return TemplateViewHolder(
            CutoutItemAiTemplateBinding.inflate(
                LayoutInflater.from(parent.context), parent, false
            )
        )
    }

    inner class TemplateViewHolder(val binding: CutoutItemAiTemplateBinding) :
        RecyclerView.ViewHolder(binding.root)
}
