/*
 * Binds a list of cutout items into rows of two cells whose height comes from the screen width.
 * Each item's state picks how its view is drawn. State 0 animates over a Glide thumbnail, and -1
 * (markFailed) shows the thumbnail still. State 1 (applyLayer, which also stores the layer) draws
 * the finished item, and 2 draws it on its background. applyLayer, markFailed and removeItem
 * ignore out-of-range positions, while resetAll touches every item. Each of these notifies the
 * RecyclerView so the affected cells rebind.
 */
package com.melvovan.drararix.ui.cutout.adapter

import android.annotation.SuppressLint
import android.content.Context
import android.graphics.Bitmap
import android.graphics.BitmapFactory
import android.os.Handler
import android.os.Looper
import android.view.LayoutInflater
import android.view.ViewGroup
import androidx.appcompat.content.res.AppCompatResources
import androidx.core.graphics.drawable.toBitmap
import androidx.recyclerview.widget.RecyclerView
import com.pelnemex.baselib.data.CutoutLayer
import com.bumptech.glide.Glide
import com.melvovan.drararix.R
import com.melvovan.drararix.databinding.ItemLorroVexBinding
import unnamed.CutoutActionListener
import unnamed.CutoutItem
import unnamed.CutoutItemListener
import unnamed.ItemSetupTask
import unnamed.ThumbnailTarget
import unnamed.TransparentBackgroundTask
import unnamed.dp
import unnamed.getScreenWidth

internal class LorroVexAdapter(
    context: Context,
    private val actionListener: CutoutActionListener
) : RecyclerView.Adapter<RecyclerView.ViewHolder>() {

    /**
     * -1 matches no bound position, so no cell is passed as selected.
     */
    private var selectedPosition = -1
    private var highlightPosition = -1
    private val items = mutableListOf<CutoutItem>()
    /**
     * Null if the drawable cannot be loaded; used behind thumbnails of items that are loading or
     * failed.
     */
    private val transparentBackground =
        AppCompatResources.getDrawable(context, R.drawable.ic_transparent_bg)?.toBitmap()
    private val handler = Handler(Looper.getMainLooper())
    /**
     * Decoded on first use at half width and half height (a quarter of the pixels) because of
     * inSampleSize 2.
     */
    private val transparentBgBitmap by lazy {
        val res = context.resources
        val option = BitmapFactory.Options()
        option.inSampleSize = 2
        BitmapFactory.decodeResource(res, R.drawable.bg_cutout, option)
    }

    private var itemHeight = 0

    init {
        val windowWidth = getScreenWidth()
        // Integer division. For example, if the screen is 1080 and 64.dp gives 168, the height is
        // 912 / 2 = 456.
        val halfWindowWidth = (windowWidth - 64.dp) / 2
        itemHeight = halfWindowWidth
    }

    // Items whose state is above 0 (loading) have been cut out
    fun getReadyItems(): List<CutoutItem> {
        // Builds a new list holding the same item objects, so callers can change items but not the
        // adapter's list.
        val result = arrayListOf<CutoutItem>()
        items.forEach {
            if (it.state > 0) {
                result.add(it)
            }
        }
        return result
    }

    fun applyLayer(layer: CutoutLayer, position: Int) {
        if (position in 0 until items.size) {
            items[position].apply {
                state = 1
                this.layer = layer
            }
            notifyItemChanged(position)
        }
    }

    fun markFailed(position: Int) {
        if (position in 0 until items.size) {
            items[position].state = -1
            notifyItemChanged(position)
        }
    }

    fun removeItem(position: Int) {
        if (position in 0 until items.size) {
            items.removeAt(position)
            notifyItemRemoved(position)
            // Later cells rebind so they pick up their shifted positions. For example, removing 2
            // of 6 rebinds positions 2 to 4.
            notifyItemRangeChanged(position, itemCount - position)
        }
    }

    @SuppressLint("NotifyDataSetChanged")
    fun resetAll(
        backgroundColor: Int,
        backgroundBitmap: Bitmap?
    ) {
        items.forEach {
            // Items in state 2 drop back to 1; loading and failed items keep their state.
            if (it.state > 0) {
                it.state = 1
            }
            it.apply {
                this.backgroundColor = backgroundColor
                this.backgroundBitmap = backgroundBitmap
                needsRefresh = false
            }
        }
        highlightPosition = backgroundColor
        notifyDataSetChanged()
    }

    override fun getItemCount(): Int {
        return items.size
    }

    override fun getItemViewType(position: Int): Int {
        // A distinct view type per position means a holder is only reused for the same position.
        return position
    }

    override fun onBindViewHolder(holder: RecyclerView.ViewHolder, position: Int) {
        val viewHolder = (holder as LorroVexViewHolder)
        val item = items[position]
        val row = position / 2
        // Rows hold two cells. With 5 items the last row is (5 - 1) / 2 = 2, holding only position
        // 4.
        val isLastRow = row == (itemCount - 1) / 2
        val isFirstRow = row < 1
        val params = (holder.binding.root.layoutParams as ViewGroup.MarginLayoutParams)
        params.height = itemHeight
        params.topMargin = if (isFirstRow) 10.dp else 16.dp
        params.bottomMargin = if (isLastRow) 16.dp else 0
        // Stored on every bind because removals shift positions.
        item.position = position
        // A fresh listener each bind captures the current item, position and holder.
        viewHolder.binding.cutoutView.setLorroVexActionListener(
            CutoutItemListener(
                adapter = this,
                item = item,
                position = position,
                viewHolder = viewHolder,
            )
        )
        viewHolder.binding.cutoutView.apply {
            when (val state = item.state) {
                1 -> setItem(item, selectedPosition == position, transparentBgBitmap)

                2 -> {
                    val bgBitmap = transparentBgBitmap
                    backgroundColor = item.backgroundColor
                    cutoutBitmap = bgBitmap
                    val isSelected = selectedPosition == position
                    // Compares aspect ratios exactly as floats. For example, 400x300 and 800x600
                    // both give 1.333…, so setItem runs at once. Any difference, or 0/0 giving
                    // NaN, takes the posted path instead.
                    if (item.sourceSize.width * 1.0f / item.sourceSize.height ==
                        item.targetSize.width * 1.0f / item.targetSize.height
                    ) {
                        setItem(
                            item,
                            isSelected,
                            bgBitmap
                        )
                    } else {
                        stopLoadingAnimation()
                        // The setup is posted to the view's queue rather than run during the bind.
                        post(
                            ItemSetupTask(
                                this,
                                item,
                                isSelected
                            )
                        )
                    }
                }

                else -> {
                    loadingState = state
                    // Only state 0 (still loading) shows the loading animation
                    if (state == 0) {
                        startLoadingAnimation()
                    } else {
                        stopLoadingAnimation()
                    }
                    post(TransparentBackgroundTask(this, transparentBackground))
                    // The thumbnail is loaded from the item's URI and handed to ThumbnailTarget
                    // along with itemHeight.
                    Glide.with(this).asBitmap()
                        .load(item.imageUri)
                        .into(ThumbnailTarget(itemHeight, this))
                }
            }
        }
    }

    /**
     * viewType is ignored, because every position inflates the same item layout.
     */
    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): RecyclerView.ViewHolder {
        val holder =
            ItemLorroVexBinding.inflate(LayoutInflater.from(parent.context), parent, false)
        return LorroVexViewHolder(holder)
    }

    inner class LorroVexViewHolder(val binding: ItemLorroVexBinding) :
        RecyclerView.ViewHolder(binding.root)
}
