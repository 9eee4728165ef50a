/*
 * Lists painting styles in a four-column grid and tracks one chosen style. setData replaces the
 * items, resets the choice to the first entry and reports that entry to listener, so the caller
 * gets the default without a tap. Each bind sizes the tile to itemHeight, toggles the check mark
 * and loads the style image through Glide into StyleTargetWithoutSize with the selection flag. A
 * tap reports the item and refreshes only the old and new rows.
 */
package ai.painting

import android.annotation.SuppressLint
import android.content.res.Resources
import android.view.LayoutInflater
import android.view.ViewGroup
import androidx.recyclerview.widget.RecyclerView
import app.cutout.model.AiStyleData
import app.cutout.support.StyleTargetWithoutSize
import app.file.ScreenUtils
import app.providers.setVisibleOnMainThread
import unnamed.DimensionUtils
import com.bumptech.glide.Glide
import com.melvovan.drararix.module.cutout.databinding.CutoutItemAiPaintingStyleBinding

class AiPaintingStyleAdapter(val listener: (AiStyleData) -> Unit) :
    RecyclerView.Adapter<RecyclerView.ViewHolder>() {
    val items: MutableList<AiStyleData> = java.util.ArrayList()

    var selectedIndex: Int = 0

    @SuppressLint("NotifyDataSetChanged")
    fun setData(dataList: List<AiStyleData>) {
        items.clear()
        items.addAll(dataList)
        // The index is reset before notifying so the rebind highlights the first item; with an
        // empty list it stays 0, matches no row, and listener is not called.
        selectedIndex = 0
        if (items.isNotEmpty()) {
            listener(dataList[0])
        }
        notifyDataSetChanged()
    }

    inner class StyleViewHolder(val binding: CutoutItemAiPaintingStyleBinding) :
        RecyclerView.ViewHolder(binding.root)

    override fun getItemCount(): Int = items.size

    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): RecyclerView.ViewHolder {
        return StyleViewHolder(
            CutoutItemAiPaintingStyleBinding.inflate(
                LayoutInflater.from(parent.context),
                parent,
                false
            )
        )
    }

    // Size of one of four columns separated by 8dp gaps
    val itemHeight: Int =
        (DimensionUtils.availableWidth(
            (16 * Resources.getSystem().displayMetrics.density + .5f).toInt(), 2,
            ScreenUtils.getScreenWidth()
        ) - (8 * Resources.getSystem().displayMetrics.density + .5f).toInt() * 3) / 4

    override fun onBindViewHolder(holder: RecyclerView.ViewHolder, position: Int) {
        (holder as StyleViewHolder).apply {
            val data = items[position]
            binding.apply {
                binding.apply {
                    val layoutParams = paintingStyleView.layoutParams
                    // itemHeight is worked out once per adapter from the system display metrics:
                    // at density 2 the 8dp gap rounds to 16px and three gaps take 48px, so if
                    // availableWidth gave 1000px each tile would be (1000 - 48) / 4 = 238px tall.
                    layoutParams.height = itemHeight
                }
                val isSelected = selectedIndex == position
                checkedIv.setVisibleOnMainThread(isSelected)
                // isSelected goes to the target as well as to the check mark, so the image is
                // drawn with the same selection state as the rest of the row.
                Glide.with(paintingStyleView).asBitmap()
                    .load(data.res).into(StyleTargetWithoutSize(paintingStyleView, isSelected))

                paintingStyleTv.text = data.name

                paintingStyleView.setOnClickListener {
                    listener(data)
                    // The old index must be read before it is overwritten so both rows are
                    // refreshed: the previous one loses its check mark and the new one gains it.
                    val lastSelectedIndex = selectedIndex
                    selectedIndex = position
                    notifyItemChanged(lastSelectedIndex)
                    notifyItemChanged(selectedIndex)
                }
            }
        }
    }
}
