/*
 * Pages ImageHistoryData into grid cells sized for three per row. The cell width and height are
 * computed once in init from the screen width and historyFrom. Each bind applies that size and the
 * row margins. It then shows either the check box or the download button, depending on
 * selectionMode, and loads the image through Glide. PreviewImageCallback toggles the broken-image
 * icon for that load. Clicks on the cell go to HistoryItemClickListener, and clicks on the
 * download icon go to the downloader.
 */
package app.cutout.history

import android.content.res.Resources
import android.view.LayoutInflater
import android.view.ViewGroup
import androidx.paging.PagingDataAdapter
import androidx.recyclerview.widget.DiffUtil
import androidx.recyclerview.widget.RecyclerView
import com.bumptech.glide.Glide
import com.melvovan.common.cutout.data.ImageHistoryData
import com.melvovan.drararix.module.cutout.databinding.CutoutItemAiImageHistoryBinding
import app.providers.setVisibleOnMainThread
import listeners.ShadowAttachListener
import app.cutout.raldera.HistoryPreviewLauncher
import app.file.ScreenUtils

class HistoryAdapter(
    historyFrom: Int,
    val listener: HistoryPreviewLauncher,
    val downloader: ShadowAttachListener
) :
    PagingDataAdapter<ImageHistoryData, RecyclerView.ViewHolder>(DIFF_CALLBACK) {

    /**
     * Only onBindViewHolder reads this, so visible cells change only when they are bound again.
     */
    var selectionMode: Boolean = false

    companion object {
        @JvmField
        val DIFF_CALLBACK = object : DiffUtil.ItemCallback<ImageHistoryData>() {
            override fun areItemsTheSame(
                oldItem: ImageHistoryData,
                newItem: ImageHistoryData
            ): Boolean {
                // Items are identified by imageUrl, so two entries with the same URL count as one
                // item for diffing.
                return oldItem.imageUrl == newItem.imageUrl
            }

            override fun areContentsTheSame(
                oldItem: ImageHistoryData,
                newItem: ImageHistoryData
            ): Boolean {
                // Content equality relies on ImageHistoryData's equals.
                return oldItem == newItem
            }
        }
    }

    /**
     * A cell shows as checked when this list contains its item, using equals.
     */
    val selectedItems = ArrayList<ImageHistoryData>()
    val itemWidth: Int
    val itemHeight: Int

    init {
        val screenWidth = ScreenUtils.getScreenWidth()
        val margin = (Resources.getSystem().displayMetrics.density * 32 + 0.5F).toInt()
        // Screen width minus 32dp of outer margin and two 12dp gaps, split by three. For a 1080px
        // screen at density 3: (1080 - 96 - 72) / 3 = 304.
        val calculateItemWidth =
            (screenWidth - margin - (Resources.getSystem().displayMetrics.density * 12 + 0.5F).toInt() * 2) / 3
        itemWidth = calculateItemWidth
        // These historyFrom values get a 108:144 cell, taller than wide: 304 * 144 / 108 = 405 after
        // integer division. All other values get a square cell.
        itemHeight = when (historyFrom) {
            14, 15, 205, 206, 207, 208 -> {
                calculateItemWidth * 144 / 108
            }

            else -> {
                calculateItemWidth
            }
        }
    }

    override fun onCreateViewHolder(
        parent: ViewGroup,
        viewType: Int
    ): RecyclerView.ViewHolder {
        val binding = CutoutItemAiImageHistoryBinding.inflate(
            LayoutInflater.from(parent.context),
            parent,
            false
        )
        return HistoryViewHolder(binding)
    }

    inner class HistoryViewHolder(val binding: CutoutItemAiImageHistoryBinding) :
        RecyclerView.ViewHolder(binding.root)

    override fun onBindViewHolder(holder: RecyclerView.ViewHolder, position: Int) {
        val viewHolder = holder as HistoryViewHolder
        /**
         * getItem returns null for placeholders that are not loaded yet; such a holder is left as
         * it was.
         */
        val item = getItem(position)
        if (item != null) {
            val layoutParams = viewHolder.binding.rootLayout.layoutParams as ViewGroup.MarginLayoutParams
            layoutParams.width = itemWidth
            layoutParams.height = itemHeight
            // Positions 0 to 2 form the first row, so they get a larger 16dp top margin and the
            // rest get 5dp.
            layoutParams.topMargin = if (position < 3) {
                (Resources.getSystem().displayMetrics.density * 16 + 0.5F).toInt()
            } else {
                (Resources.getSystem().displayMetrics.density * 5 + 0.5F).toInt()
            }
            layoutParams.bottomMargin = (Resources.getSystem().displayMetrics.density * 5 + 0.5F).toInt()
            viewHolder.binding.rootLayout.layoutParams = layoutParams

            viewHolder.binding.checkedTv.setVisibleOnMainThread(this.selectionMode)
            viewHolder.binding.downloadIv.setVisibleOnMainThread(this.selectionMode.not())
            viewHolder.binding.checkedTv.isChecked = selectedItems.contains(item)
            // Reset before each load so a recycled cell does not keep the broken icon from its
            // previous item.
            viewHolder.binding.brokenImageIv.setVisibleOnMainThread(false)
            Glide.with(viewHolder.binding.imageView)
                .load(item.imageUrl)
                .override(itemWidth, itemHeight)
                .listener(PreviewImageCallback(viewHolder))
                .into(viewHolder.binding.imageView)
            viewHolder.binding.rootLayout.setOnClickListener(HistoryItemClickListener(this, item, viewHolder))
            // The dialog-close callback does nothing here.
            viewHolder.binding.downloadIv.setOnClickListener { view ->
                downloader.download(
                    item,
                    view,
                    onCloseDialog = {
                    }
                )
            }
        }
    }
}
