/*
 * Lays out painting results as square tiles in a RecyclerView, each drawn by paintingStyleView
 * with a selected flag for the tile at selectedPosition. The tile size is worked out once from the
 * screen width at construction and reused on every bind. Clicks go to the PageCallback with the
 * bound position, and isAllSelected checks the saved flag of every entry.
 */
package app.cutout.adapter

import android.content.res.Resources
import android.util.Size
import android.view.LayoutInflater
import android.view.ViewGroup
import androidx.recyclerview.widget.RecyclerView
import app.cutout.painting.PageCallback
import app.cutout4.ImagePreviewData
import com.melvovan.drararix.module.cutout.databinding.CutoutItemPaintResultBinding
import app.norlanex.AttributionCallback
import app.file.ScreenUtils

class PaintResultAdapter(private val listener: PageCallback) :
    RecyclerView.Adapter<PaintResultAdapter.PaintResultViewHolder>() {

    class PaintResultViewHolder(val binding: CutoutItemPaintResultBinding) : RecyclerView.ViewHolder(binding.root)

    val previewDataList: MutableList<ImagePreviewData> = mutableListOf()
    private val itemSize: Int
    /**
     * Index of the highlighted tile, 0 by default. Changing it does not redraw rows by itself.
     */
    var selectedPosition = 0

    init {
        val screenWidth = ScreenUtils.getScreenWidth()
        val margin16 = 16.dp
        val margin8 = 8.dp
        // Four tiles and three 8dp gaps share the width returned by remainingCount. For example,
        // 1000 px at density 3 gives (1000 - 72) / 4 = 232 px per tile.
        itemSize = (AttributionCallback.remainingCount(margin16, 2, screenWidth) - margin8 * 3) / 4
    }

    override fun getItemCount(): Int {
        return previewDataList.size
    }

    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): PaintResultViewHolder {
        val inflater = LayoutInflater.from(parent.context)
        val binding = CutoutItemPaintResultBinding.inflate(inflater, parent, false)
        return PaintResultViewHolder(binding)
    }

    override fun onBindViewHolder(holder: PaintResultViewHolder, position: Int) {
        val previewData = previewDataList[position]

        val paintingStyleView = holder.binding.paintingStyleView
        paintingStyleView.loadImage(
            previewData.imageUrl,
            position == this.selectedPosition,
            Size(this.itemSize, this.itemSize)
        )

        val layoutParams = holder.binding.root.layoutParams as ViewGroup.MarginLayoutParams
        layoutParams.width = this.itemSize
        layoutParams.height = this.itemSize
        // The first tile gets a 16dp leading margin and the last a 16dp trailing margin. Inner
        // edges get 4dp each, so neighbours sit 8dp apart. A single item gets 16dp on both sides.
        layoutParams.marginStart = if (position == 0) 16.dp else 4.dp
        layoutParams.marginEnd = if (position == this.previewDataList.size - 1) 16.dp else 4.dp

        holder.binding.paintingStyleView.setOnClickListener {
            this.listener.onResultItemClicked(it, position)
        }
    }

    /**
     * Despite its name, this checks the saved flag. It is true only when every entry is saved, and
     * it is also true for an empty list.
     */
    fun isAllSelected(): Boolean {
        return this.previewDataList.all { it.saved }
    }
}

// Converts a dp value to pixels, rounded to the nearest whole pixel.
private val Int.dp: Int
    get() = (Resources.getSystem().displayMetrics.density * this + 0.5f).toInt()
