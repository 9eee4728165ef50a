/*
 * Backs a list of batch cutout images plus a trailing add-photo cell, and draws each one by its
 * status: 0 is loading, 1 is a finished result, 2 is a result redrawn after a size change, and
 * negative is failed. Callers change items through markItemFailed, removeItem, applyResult,
 * applyCutSize and updateShadowParams, which edit the shared items list and then request rebinds.
 * onBindViewHolder then reads that state. applyCutSize also reports back to the LorroVexListener
 * after a short delay, asking it to renew finished items and retry failed ones.
 */
package app.cutout

import android.annotation.SuppressLint
import android.content.Context
import android.content.res.Resources
import android.graphics.Bitmap
import android.os.Handler
import android.os.Looper
import android.util.Log
import android.view.LayoutInflater
import android.view.ViewGroup
import androidx.appcompat.content.res.AppCompatResources
import androidx.core.graphics.drawable.toBitmap
import androidx.recyclerview.widget.RecyclerView
import appcontext.AppContextHolder
import app.batch.LorroVexListener
import app.click.ThrottledClickListener
import app.cutout.internal.BitmapUpdateTask
import app.cutout.internal.CutoutBitmapTarget
import app.cutout.model.BatchImageItem
import app.cutout.support.ResourceBitmapSupplier
import app.file.ScreenUtils
import app.providers.setVisibleOnMainThread
import app.util.lazyValue
import com.bumptech.glide.Glide
import com.melvovan.common.cutout.data.ShadowParams
import com.melvovan.drararix.lib.base.R as BaseR
import com.melvovan.drararix.module.cutout.R
import com.melvovan.drararix.module.cutout.data.CutSize
import com.melvovan.drararix.module.cutout.databinding.CutoutBatchItemBinding

class LorroVexAdapter(
    context: Context,
    private val listener: LorroVexListener
) : RecyclerView.Adapter<RecyclerView.ViewHolder>() {

    /**
     * Set by applyResult, and true only when result index 0 was applied.
     */
    var isSuccess = false
    /**
     * When true, getItemCount drops the add-photo cell even with fewer than 30 items.
     */
    var addButtonHidden = false

    /**
     * Written by applyCutSize: true when the applied cut size is type 2, the same flag each item's
     * cutoutLayer receives.
     */
    private var fitXY: Boolean = true
    private var selectedPosition = -1
    private var defaultScale = 0.85f
    private val mainHandler = Handler(Looper.getMainLooper())
    private val items: MutableList<BatchImageItem> = mutableListOf()
    /**
     * Decoded once at construction and null if the drawable can't be loaded; it is posted to the
     * view while an item is loading or failed.
     */
    private val transparentBackground: Bitmap? =
        AppCompatResources.getDrawable(context, R.drawable.cutout_transparent_bg)?.toBitmap()
    /**
     * The watermark background is built only the first time a status 1 or 2 item is bound.
     */
    private val lazyBitmap = lazyValue { ResourceBitmapSupplier(context).createBitmap(R.drawable.cutout_bg_watermark) }
    /**
     * Cell height in pixels, half of the screen width minus 64dp: a 1080px screen at density 3
     * gives (1080 - 192) / 2 = 444. It is also the size passed to CutoutBitmapTarget.
     */
    private val horizontalPadding = (ScreenUtils.getScreenWidth() - 64.dpToPx()) / 2

    /**
     * Null when the list is empty.
     */
    val firstCutSize: CutSize? get() = if (items.isNotEmpty()) items[0].cutSize else null

    /**
     * Only items with a positive status, so loading (0) and failed (negative) items are left out.
     */
    fun getReadyItems() = items.filter { it.status > 0 }

    /**
     * Unknown ids are ignored, since indexOfFirst then returns -1, which is outside items.indices.
     * VIP failures get -2 and others get -1, and both count as failed in applyCutSize.
     */
    fun markItemFailed(id: String, isVip: Boolean) {
        Log.e("sqsong", "notifyItemFailed: $isVip")
        val index = items.indexOfFirst { id == it.id }
        if (index in items.indices) {
            items[index].status = if (isVip) -2 else -1
            notifyItemChanged(index)
        }
    }

    /**
     * A full rebind also refreshes the first-row and last-row margins, which depend on
     * getItemCount.
     */
    @SuppressLint("NotifyDataSetChanged")
    fun removeItem(id: String) {
        val index = items.indexOfFirst { id == it.id }
        if (index in items.indices) {
            items.removeAt(index)
            notifyDataSetChanged()
        }
    }

    /**
     * Gives every item the chosen result index and bitmap and clears its decodedBitmap. Only items
     * with a positive status are reset to 1 so they show the result; loading and failed items keep
     * their status.
     */
    @SuppressLint("NotifyDataSetChanged")
    fun applyResult(index: Int, defaultBitmap: Bitmap?) {
        isSuccess = index == 0
        items.forEach {
            if (it.status > 0) {
                it.status = 1
            }
            it.resultIndex = index
            it.resultBitmap = defaultBitmap
            it.decodedBitmap = null
        }
        this.selectedPosition = index
        notifyDataSetChanged()
    }

    @SuppressLint("NotifyDataSetChanged")
    fun applyCutSize(cutSize: CutSize) {
        fitXY = cutSize.type == 2
        items.forEach { item ->
            val newCutSize = if (cutSize.type == 2) {
                // Fallback when no original size is stored. Its width and height are 0, so on bind
                // 0f / 0 gives NaN, the ratio check fails and the cutout layer path is taken.
                item.originCutSize ?: CutSize(
                    0,
                    0,
                    2,
                    "",
                    AppContextHolder.getInstance().getContext().getString(BaseR.string.key_origin_image),
                    R.drawable.cutout_img_origin
                )
            } else {
                cutSize.copy()
            }
            // previousCutSize lets onBindViewHolder compare the aspect ratios before and after the
            // change.
            item.previousCutSize = item.cutSize
            item.cutSize = newCutSize
            item.cutoutLayer?.fitXY = cutSize.type == 2
            // savedStatus keeps the status from before the change for the delayed callbacks below,
            // because finished items are switched to 2 here to force a redraw.
            item.savedStatus = item.status
            if (item.savedStatus > 0) {
                item.status = 2
            }
        }
        notifyDataSetChanged()
        // Runs 10 ms later on the main thread, after the rebind request. Items that were 1 or 2
        // are renewed and failed ones are retried; loading (0) items get no callback.
        mainHandler.postDelayed({
            items.forEachIndexed { index, item ->
                if ((item.savedStatus == 1 || item.savedStatus == 2)) {
                    listener.onCompleteRenew(index, item)
                } else if (item.savedStatus < 0) {
                    listener.onTryAgain(index, item)
                }
            }
        }, 10L)
    }

    /**
     * Copies every shadow field into ShadowParams objects that already exist; a layer or item
     * without one is left alone. Items whose cutoutResult has layers update each cutout or image
     * layer and skip other layer types. Items without layers update their single cutoutLayer.
     */
    fun updateShadowParams(shadowParams: ShadowParams) {
        items.forEachIndexed { index, item ->
            val layers = item.cutoutResult?.layers
            if (layers != null) {
                layers.forEach { layer ->
                    when (layer.layerType) {
                        "cutout",
                        "image" -> {
                            layer.shadowParams?.update(
                                blur = shadowParams.blur,
                                color = shadowParams.color,
                                enabled = shadowParams.enabled,
                                offsetX = shadowParams.offsetX,
                                offsetY = shadowParams.offsetY,
                                translateX = shadowParams.translateX,
                                translateY = shadowParams.translateY,
                                opacity = shadowParams.opacity,
                            )
                        }
                    }
                }
            } else {
                item.cutoutLayer?.shadowParams?.update(
                    blur = shadowParams.blur,
                    color = shadowParams.color,
                    enabled = shadowParams.enabled,
                    offsetX = shadowParams.offsetX,
                    offsetY = shadowParams.offsetY,
                    translateX = shadowParams.translateX,
                    translateY = shadowParams.translateY,
                    opacity = shadowParams.opacity,
                )
            }
            // Each item is notified on its own, including items whose shadow could not be updated.
            notifyItemChanged(index)
        }
    }

    /**
     * Adds an add-photo cell while there are fewer than 30 items and it isn't hidden: 29 items
     * give 30 rows, and 30 items also give 30.
     */
    override fun getItemCount() = if (items.size < 30 && !addButtonHidden)
        items.size + 1 else items.size

    /**
     * Each position is its own view type, so RecyclerView never reuses a holder across positions.
     */
    override fun getItemViewType(position: Int) = position

    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): RecyclerView.ViewHolder {
        val binding =
            CutoutBatchItemBinding.inflate(LayoutInflater.from(parent.context), parent, false)
        return BatchItemViewHolder(binding)
    }

    override fun onBindViewHolder(holder: RecyclerView.ViewHolder, position: Int) {
        val batchItemViewHolder = holder as BatchItemViewHolder
        val item = if (position < items.size) items[position] else null
        batchItemViewHolder.binding.apply {
            // Positions are taken in pairs per row, so 0 and 1 form row 0. With 5 cells the last
            // row is (5 - 1) / 2 = 2, so only position 4 gets the bottom margin.
            val itemHolderPos = position / 2
            val itemCount = getItemCount()
            val horizontalPadding = horizontalPadding
            val isLast = itemHolderPos == (itemCount - 1) / 2
            val isFirst = itemHolderPos < 1
            val vp = root.layoutParams as ViewGroup.MarginLayoutParams
            vp.height = horizontalPadding
            vp.topMargin = if (isFirst) 10.dpToPx() else 16.dpToPx()
            vp.bottomMargin = if (isLast) 16.dpToPx() else 0
            // A null item means this is the trailing add-photo cell.
            if (item == null) {
                cutoutView.setVisibleOnMainThread(false)
                addPhotoView.setVisibleOnMainThread(true)
                addPhotoView.setOnClickListener(ThrottledClickListener(500L) { listener.onAddPhotoClicked() })
            } else {
                cutoutView.setVisibleOnMainThread(true)
                addPhotoView.setVisibleOnMainThread(false)
                // The item records the position it is bound at, alongside the LorroVexTask built
                // for that same position.
                item.position = position
                cutoutView.setLorroVexActionListener(
                    LorroVexTask(
                        item,
                        this@LorroVexAdapter,
                        position,
                        batchItemViewHolder
                    )
                )
                when (item.status) {
                    1 -> {
                        cutoutView.showCutoutResult(item, lazyBitmap.value)
                    }

                    2 -> {
                        val backgroundBitmap = lazyBitmap.value
                        cutoutView.resultIndex = item.resultIndex
                        cutoutView.setCutoutScaleFactor(item.cutoutScale)
                        cutoutView.backgroundBitmap = backgroundBitmap
                        val cutSize = item.cutSize
                        val previousCutSize = item.previousCutSize
                        // Equal ratios, for example 1:1 before and after, let the stored result be
                        // shown as it is. A changed ratio is redrawn from the cutout layer
                        // instead.
                        val scale1 = cutSize.width * 1f / cutSize.height
                        val scale2 = previousCutSize.width * 1f / previousCutSize.height
                        if (scale1 == scale2) {
                            cutoutView.showCutoutResult(item, backgroundBitmap)
                        } else {
                            // Without a cutout layer the bind returns here, and the view keeps
                            // only the values already set above.
                            val cutoutLayer = item.cutoutLayer ?: return
                            cutoutView.resultIndex = item.resultIndex
                            cutoutView.cutSize = item.cutSize
                            cutoutView.status = item.status
                            cutoutView.applyCutoutLayer(item, cutoutLayer)
                        }
                    }

                    else -> {
                        val status = item.status
                        cutoutView.status = status
                        // Status 0 starts the loading animation; any other status here, such as a
                        // failure, cancels a running one.
                        if (status == 0) {
                            cutoutView.startLoadingAnimation()
                        } else {
                            cutoutView.loadingAnimator?.cancel()
                        }
                        // The transparent background is posted first, and then the source image is
                        // loaded into the view through CutoutBitmapTarget.
                        cutoutView.post(BitmapUpdateTask(0, cutoutView, transparentBackground))
                        Glide.with(cutoutView).asBitmap().load(item.imageUri)
                            .into(CutoutBitmapTarget(horizontalPadding, cutoutView))
                    }
                }
            }
        }
    }

    inner class BatchItemViewHolder(val binding: CutoutBatchItemBinding) :
        RecyclerView.ViewHolder(binding.root)
}

/**
 * Converts dp to pixels with the system density, rounding by adding 0.5 before truncating: 10dp at
 * density 2.625 is 26.25 + 0.5 = 26.75, which becomes 26.
 */
private fun Int.dpToPx(): Int = (Resources.getSystem().displayMetrics.density * this + 0.5f).toInt()
