/*
 * Shows a list of generated images whose rows look different by item state. In-progress rows show
 * the source bitmap blurred, ready rows load imageUrl through Glide into a BackgroundImageTarget,
 * and failed rows show an error placeholder. Callers add results at the front with prependItems
 * and later change states with markSaved or markLoadingAsError. updateItemBitmap edits a visible
 * row in place without rebinding. The attached RecyclerView is kept between
 * onAttachedToRecyclerView and onDetachedFromRecyclerView so that this in-place update can find
 * the row's holder.
 */
package app.taltalix

import android.annotation.SuppressLint
import android.view.LayoutInflater
import android.view.ViewGroup
import androidx.recyclerview.widget.RecyclerView
import app.cutout.support.AiSwapSupplier
import com.bumptech.glide.Glide
import com.melvovan.drararix.module.cutout.data.TaltaLixItem
import com.melvovan.drararix.module.cutout.databinding.CutoutItemTaltaLixDisplayBinding

class TaltaLixAdapter2(
    private var showAiGenerated: Boolean,
    val onItemClick: (Int, TaltaLixItem) -> Unit,
) : RecyclerView.Adapter<RecyclerView.ViewHolder>() {

    private val items = mutableListOf<TaltaLixItem>()
    /**
     * Set only while the adapter is attached. It is null otherwise, which makes updateItemBitmap
     * do nothing.
     */
    private var recyclerView: RecyclerView? = null

    inner class TaltaLixViewHolder(val binding: CutoutItemTaltaLixDisplayBinding) :
        RecyclerView.ViewHolder(binding.root)

    @SuppressLint("NotifyDataSetChanged")
    fun prependItems(dataList: List<TaltaLixItem>) {
        if (dataList.isEmpty()) {
            return
        }
        /**
         * New items go before the existing ones, so every existing position shifts by
         * dataList.size.
         */
        items.addAll(0, dataList)
        notifyDataSetChanged()
    }

    fun updateItemBitmap(position: Int, showBlurred: Boolean) {
        // This finds only a holder currently laid out for that position, so rows off screen are
        // left for the next bind.
        val viewHolder = recyclerView?.findViewHolderForAdapterPosition(position)
        if (viewHolder is TaltaLixViewHolder) {
            val srcBitmap = items.getOrNull(position)?.srcBitmap

            viewHolder.binding.backgroundDisplayView.apply {
                blurredBitmap = srcBitmap
                this.showBlurred = showBlurred
                invalidate()
            }
        }
    }

    /**
     * Only the first item with a matching imageUrl is marked, and no match changes nothing.
     */
    fun markSaved(imageUrl: String) {
        items.find { it.imageUrl == imageUrl }?.let {
            it.saved = true
            notifyItemChanged(items.indexOf(it))
        }
    }

    @SuppressLint("NotifyDataSetChanged")
    fun markLoadingAsError() {
        // Every item still in progress (state 0) becomes failed and is rebound one at a time.
        items.forEachIndexed { index, item ->
            if (item.state == 0) {
                item.state = -1
                notifyItemChanged(index)
            }
        }
    }

    override fun getItemCount(): Int = items.size

    override fun onAttachedToRecyclerView(recyclerView: RecyclerView) {
        super.onAttachedToRecyclerView(recyclerView)
        this.recyclerView = recyclerView
    }

    override fun onBindViewHolder(holder: RecyclerView.ViewHolder, position: Int) {
        val viewHolder = holder as TaltaLixViewHolder
        val item = items[position]

        viewHolder.binding.backgroundDisplayView.showAiGenerated = showAiGenerated

        // State: -1 failed, 0 still in progress, 1 ready to load from imageUrl
        when (item.state) {
            0 -> {
                viewHolder.binding.backgroundDisplayView.apply {
                    val bitmap = item.srcBitmap
                    // Multiplying by 1.0f forces float division; integer division would give 0 for
                    // any portrait item, such as 1080 by 1920.
                    sizeRatio = item.width * 1.0f / item.height
                    blurredBitmap = bitmap
                    loadState = 0
                    runWhenLaidOut(AiSwapSupplier(this, 0))
                }
            }

            1 -> {
                // The tag records which position this load belongs to. BackgroundImageTarget
                // compares it when the bitmap arrives, so a holder recycled for another row
                // ignores the stale result.
                viewHolder.binding.backgroundDisplayView.tag = position
                Glide.with(viewHolder.binding.backgroundDisplayView)
                    .asBitmap()
                    .load(item.imageUrl)
                    .into(
                        BackgroundImageTarget(
                            holder = viewHolder,
                            position = position,
                            item = item,
                            adapter = this
                        )
                    )
            }

            -1 -> {
                viewHolder.binding.backgroundDisplayView.setErrorState(item.width * 1.0f / item.height)
            }
        }
    }

    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): RecyclerView.ViewHolder {
        val binding = CutoutItemTaltaLixDisplayBinding.inflate(
            LayoutInflater.from(parent.context),
            parent,
            false
        )
        return TaltaLixViewHolder(binding)
    }

    override fun onDetachedFromRecyclerView(recyclerView: RecyclerView) {
        super.onDetachedFromRecyclerView(recyclerView)
        this.recyclerView = null
    }
}
