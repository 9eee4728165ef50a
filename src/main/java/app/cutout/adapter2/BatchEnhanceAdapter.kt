/*
 * Backs a two-column grid of batch enhancement cells held in the public items list, where each
 * item's integer currentState and its source and result bitmaps drive what its cell draws. The
 * update methods change one item and redraw only that cell. Each bind hands the cell a fresh
 * LorroVexListener, which forwards dialog actions to listener or removes the item.
 */
package app.cutout.adapter2

import android.content.res.Resources
import android.graphics.Bitmap
import android.view.LayoutInflater
import android.view.ViewGroup
import androidx.recyclerview.widget.RecyclerView
import app.ai.model.EnhanceBitmaps
import app.file.ScreenUtils
import app.cutout.listener.ItemActionListener
import app.cutout.support.BlurSnapshotTask
import app.cutout4.BatchEnhanceItem
import com.melvovan.drararix.module.cutout.databinding.CutoutBatchEnhanceItemBinding

/**
 * Adapter for batch photo enhancement using a grid layout.
 */
class BatchEnhanceAdapter(
    val listener: ItemActionListener
) : RecyclerView.Adapter<RecyclerView.ViewHolder>() {

    /**
     * Cell height is half the screen width after subtracting 64dp of horizontal spacing, and it is
     * computed once when the adapter is built; for example, a 1080px screen at density 3 gives
     * (1080 - 192) / 2 = 444px.
     */
    val itemHeight =
        (ScreenUtils.getScreenWidth() - 64.dp) / 2

    val items: ArrayList<BatchEnhanceItem> = ArrayList()

    /**
     * Returns a new list, in grid order, of the items that already hold an enhancement result; the
     * item objects themselves are shared with items.
     */
    fun getProcessedItems(): ArrayList<BatchEnhanceItem> {
        val processed = ArrayList<BatchEnhanceItem>()
        items.forEach { item ->
            if (item.enhanceBitmap != null) {
                processed.add(item)
            }
        }
        return processed
    }

    fun updateItemResult(
        srcBitmap: Bitmap?,
        position: Int,
        state: Int
    ) {
        if (position < 0 || position >= items.size) return
        items[position].srcBitmap = srcBitmap
        items[position].currentState = state
        notifyItemChanged(position)
    }

    /**
     * Finds the first item whose uniqueId matches the result's id, marks it state 2 and stores
     * both bitmaps, the deduct flag and the enhance type; if nothing matches, nothing changes.
     */
    fun updateItemState(enhanceBitmaps: EnhanceBitmaps?, isDeduct: Boolean, type: Int) {
        var targetPosition = -1
        for ((index, item) in items.withIndex()) {
            if (enhanceBitmaps?.id == item.uniqueId) {
                targetPosition = index
                break
            }
        }

        if (targetPosition < 0 || targetPosition >= items.size) return

        items[targetPosition].apply {
            currentState = 2
            srcBitmap = enhanceBitmaps?.srcBitmap
            enhanceBitmap = enhanceBitmaps?.enhanceBitmap
            this.isDeduct = isDeduct
            enhanceType = type
        }
        notifyItemChanged(targetPosition)
    }

    /**
     * -2 marks success. LorroVexListener skips the removal callback for states below -1.
     */
    fun setItemStatus(position: Int, success: Boolean) {
        if (position < 0 || position >= items.size) return
        items[position].currentState =
            if (success) -2 else -1
        notifyItemChanged(position)
    }

    override fun getItemCount() = items.size

    override fun onBindViewHolder(holder: RecyclerView.ViewHolder, position: Int) {
        holder as BatchEnhanceViewHolder
        val item = items[position]
        val binding = holder.binding

        // Each row holds two cells, so a cell's row is position / 2; with 5 items lastRow is 2, so
        // only position 4 gets the bottom margin, while positions 0 and 1 get the smaller top
        // margin.
        val lastRow = (items.size - 1) / 2
        val isLastRow = position / 2 == lastRow
        val isFirstRow = position / 2 < 1

        val layoutParams = binding.root.layoutParams as ViewGroup.MarginLayoutParams
        layoutParams.height = itemHeight
        layoutParams.topMargin = if (isFirstRow) 10.dp else 16.dp
        layoutParams.bottomMargin = if (isLastRow) 16.dp else 0
        item.position = position

        binding.enhanceView.apply {
            val state = item.currentState
            val originalBitmap = item.srcBitmap
            val resultBitmap = item.enhanceBitmap

            this.state = state
            // State 0 shows the running indicator; any other state stops it
            if (state == 0) {
                startIndicatorAnimation()
            } else {
                indicatorAnimator?.cancel()
            }
            this.originalBitmap = originalBitmap
            this.resultBitmap = resultBitmap
            post(BlurSnapshotTask(this))
            // A new listener is made on every bind because it captures this position, which shifts
            // when an earlier item is removed.
            setLorroVexActionListener(LorroVexListener(item, this@BatchEnhanceAdapter, position))
        }
    }

    override fun onCreateViewHolder(
        parent: ViewGroup,
        viewType: Int
    ): RecyclerView.ViewHolder {
        val binding = CutoutBatchEnhanceItemBinding.inflate(
            LayoutInflater.from(parent.context),
            parent,
            false
        )
        return BatchEnhanceViewHolder(binding)
    }

    inner class BatchEnhanceViewHolder(
        val binding: CutoutBatchEnhanceItemBinding
    ) : RecyclerView.ViewHolder(binding.root)
}

// Converts dp to pixels, rounded to the nearest pixel
private val Int.dp: Int
    get() = (Resources.getSystem().displayMetrics.density * this + 0.5f).toInt()
