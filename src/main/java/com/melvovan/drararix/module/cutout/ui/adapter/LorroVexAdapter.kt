/*
 * Backs a two-column grid of batch cutout cells, where each LorroVexItem's status decides how its
 * cutout view is drawn. Callers change items through applyLayer, markItemFailed, removeItem and
 * applyBatchResult, and each of these notifies RecyclerView so the affected cells are rebound.
 * Binding gives every cell itemHeight, sets row margins and attaches a BatchItemListener before
 * drawing the item. Status 1 binds the cutout directly and status 2 first compares aspect ratios.
 * Any other status loads the source image through Glide, showing processing for 0 and an error
 * otherwise.
 */
package com.melvovan.drararix.module.cutout.ui.adapter

import android.annotation.SuppressLint
import android.content.Context
import android.content.res.Resources
import android.graphics.Bitmap
import android.graphics.BitmapFactory
import android.os.Handler
import android.os.Looper
import android.view.LayoutInflater
import android.view.ViewGroup
import android.view.ViewGroup.MarginLayoutParams
import androidx.appcompat.content.res.AppCompatResources
import androidx.core.graphics.drawable.toBitmap
import androidx.recyclerview.widget.RecyclerView
import com.bumptech.glide.Glide
import com.melvovan.drararix.module.cutout.R
import com.melvovan.drararix.module.cutout.data.CutoutLayer
import com.melvovan.drararix.module.cutout.view.cutout.BatchItemRunnable
import com.melvovan.drararix.module.cutout.view.cutout.CutoutBitmapTarget
import com.melvovan.drararix.module.cutout.view.cutout.TransparentBackgroundRunnable
import cb.LorroVexActionListener
import xa.LorroVexItem
import ya.CutoutBatchItemBinding

class LorroVexAdapter(
    context: Context,
    val actionListener: LorroVexActionListener
) : RecyclerView.Adapter<RecyclerView.ViewHolder>() {
    /**
     * -1 equals no position, so no cell is drawn as checked until a real index is stored.
     */
    var checkedIndex: Int = -1
    var batchIndex: Int = -1

    var itemHeight: Int

    val mainHandler = Handler(Looper.getMainLooper())

    val items = mutableListOf<LorroVexItem>()
    val transparentBitmap: Bitmap? =
        AppCompatResources.getDrawable(context, R.drawable.cutout_transparent_bg)?.toBitmap()
    /**
     * Decoded only on first use, at half width and half height because inSampleSize is 2.
     */
    val transparentBgBitmap: Bitmap by lazy {
        BitmapFactory.decodeResource(context.resources, R.drawable.cutout_bg, BitmapFactory.Options().apply {
            inSampleSize = 2
        })
    }

    /**
     * Example: if b_2.r() returns 2000 at density 2.0, the title takes 128 px (128.5 truncated),
     * leaving 1872, so each cell is 936 px tall.
     */
    init {
        val height = com.facebook.appevents.codeless.internal.b_2.r()
        val titleHeightPx =
            (Resources.getSystem().displayMetrics.density * 64 + 0.5f).toInt()
        val realHeight = height - titleHeightPx
        itemHeight = (realHeight / 2)
    }

    /**
     * Status above zero counts as selected, so 1 and 2 qualify while processing (0) and failed
     * (-1) items do not.
     */
    fun getSelectedItems(): List<LorroVexItem> {
        return items.filter { it.status > 0 }
    }

    fun applyLayer(layer: CutoutLayer?, index: Int) {
        // Out-of-range indexes are silently ignored here, as in markItemFailed and removeItem.
        if (index in 0..<items.size) {
            items[index].status = 1
            items[index].layer = layer
            super.notifyItemChanged(index)
        }
    }

    fun markItemFailed(index: Int) {
        if (index in 0..<items.size) {
            items[index].status = -1
            super.notifyItemChanged(index)
        }
    }

    fun removeItem(index: Int) {
        if (index in 0..<items.size) {
            items.removeAt(index)
            notifyItemRemoved(index)
            // itemCount is read after removal, so with 5 items and index 1 the cells at positions
            // 1 to 3 are rebound and refresh their stored position and margins.
            notifyItemRangeChanged(index, itemCount - index)
        }
    }

    @SuppressLint("NotifyDataSetChanged")
    fun applyBatchResult(batchIndex: Int, bitmap: Bitmap?) {
        items.forEach {
            if (it.status > 0) {
                it.status = 1
            }

            it.batchIndex = batchIndex
            it.batchBitmap = bitmap
            it.batchPending = false
        }
        this.batchIndex = batchIndex
        super.notifyDataSetChanged()
    }

    override fun getItemCount(): Int {
        return items.size
    }

    override fun onBindViewHolder(holder: RecyclerView.ViewHolder, position: Int) {
        val viewHolder = holder as ItemViewHolder

        val item = items[position]

        // Two cells per row: with 5 items, positions 0 and 1 form the first row, and only position
        // 4 lies in the last row because (5-1)/2 is 2.
        val columnPosition = position / 2
        val isLastRow = columnPosition == (itemCount - 1) / 2
        val isFirstRow = columnPosition < 1
        val layoutParams = viewHolder.binding.root.layoutParams as MarginLayoutParams
        layoutParams.height = itemHeight
        layoutParams.topMargin = if (isFirstRow) {
            (Resources.getSystem().displayMetrics.density * 10 + 0.5f).toInt()
        } else {
            (Resources.getSystem().displayMetrics.density * 16 + 0.5f).toInt()
        }
        layoutParams.bottomMargin = if (isLastRow) {
            (Resources.getSystem().displayMetrics.density * 16 + 0.5f).toInt()
        } else {
            0
        }

        // Stored on every bind because positions shift after removals.
        item.position = position

        viewHolder.binding.cutoutView.setLorroVexActionListener(
            BatchItemListener(
                this,
                item,
                position,
                viewHolder
            )
        )

        when (item.status) {
            1 -> {
                viewHolder.binding.cutoutView.bindItem(
                    item,
                    checkedIndex == position,
                    transparentBgBitmap
                )
            }

            2 -> {
                viewHolder.binding.cutoutView.apply {
                    val isChecked = (checkedIndex == position)
                    val cutoutBgBitmap = transparentBgBitmap

                    this.batchIndex = item.batchIndex
                    this.bgBitmap = cutoutBgBitmap

                    // For example, 1000x500 and 500x250 both give 2.0 and bind directly; a
                    // differing ratio shows an error and defers the work to BatchItemRunnable
                    // through the view's queue.
                    val originRatio = item.originalBitmap.width * 1f / item.originalBitmap.height
                    val cutoutRatio = item.cutoutBitmap.width * 1f / item.cutoutBitmap.height
                    val dimensionSame = originRatio == cutoutRatio
                    if (dimensionSame) {
                        bindItem(item, isChecked, cutoutBgBitmap)
                    } else {
                        setError()
                        post(BatchItemRunnable(this, item, isChecked))
                    }
                }
            }

            else -> {
                viewHolder.binding.cutoutView.apply {
                    val imageUri = item.imageUri
                    val parentViewHeight = itemHeight
                    val errorDrawableId = transparentBitmap

                    viewStatus = item.status
                    if (item.status == 0) {
                        setProcessing()
                    } else {
                        setError()
                    }
                    // transparentBitmap may be null when the drawable can't be loaded.
                    post(TransparentBackgroundRunnable(this, errorDrawableId))
                    Glide.with(this)
                        .asBitmap()
                        .load(imageUri)
                        .into(CutoutBitmapTarget(this, parentViewHeight))
                }
            }
        }
    }

    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): RecyclerView.ViewHolder {
        val binding = CutoutBatchItemBinding.inflate(
            LayoutInflater.from(parent.context),
            parent,
            false
        )
        return ItemViewHolder(binding)
    }

    /**
     * Each position is its own view type, so RecyclerView only reuses a holder for the same
     * position.
     */
    override fun getItemViewType(position: Int): Int {
        return position
    }

    inner class ItemViewHolder(val binding: CutoutBatchItemBinding) :
        RecyclerView.ViewHolder(binding.root)
}
