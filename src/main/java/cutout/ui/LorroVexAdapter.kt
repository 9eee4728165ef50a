/*
 * Drives a list of batch cutout cells, two per row, plus a trailing add-photo cell while there are
 * fewer than 30 items and limitReached is false. Each item's currentState picks its binding:
 * outside 1..2 the source image loads via Glide over a transparent placeholder, 1 binds the
 * finished item, and 2 re-lays out after a size change. The mutators change items in place, then
 * notify RecyclerView; applySize moves ready items to state 2.
 */
package cutout.ui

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
import com.bumptech.glide.Glide
import com.melvovan.common.cutout.data.ShadowParams
import com.melvovan.drararix.lib.base.R as BaseR
import com.melvovan.drararix.module.cutout.R
import com.melvovan.drararix.module.cutout.data.CutSize
import com.melvovan.drararix.module.cutout.databinding.CutoutBatchItemBinding
import app.cutout4.LorroVexItem
import app.cutout.layer.LorroVexViewTarget
import app.cutout.layer.SetBitmapRunnable
import app.cutout.listener.CropModeListener
import listener.DebouncedClickListener
import app.file.ScreenUtils
import app.providers.setVisible

class LorroVexAdapter(
    context: Context,
    val listener: CropModeListener
) : RecyclerView.Adapter<RecyclerView.ViewHolder>() {

    /**
     * Used only to post the delayed layer sync in applySize.
     */
    private val mainHandler = Handler(Looper.getMainLooper())
    val items = ArrayList<LorroVexItem>()

    /**
     * Built on the first state 1 or 2 bind, then shared by those cells.
     */
    private val lazyBitmap: Lazy<Bitmap?> = lazy {
        val drawable = context.getDrawable(R.drawable.cutout_transparent_bg)
        drawable?.toBitmap()
    }

    /**
     * At 1080px and density 3 this is (1080 - 192) / 2 = 444; it is used as the cell height and
     * the Glide target size.
     */
    private val horizontalOffset: Int =
        ((ScreenUtils.getScreenWidth() - (64 * Resources.getSystem().displayMetrics.density + 0.5f).toInt()) / 2)

    var selectedIndex: Int = -1
    /**
     * Set only by applySize: true for a type 2 size.
     */
    var isFitXY: Boolean = true
        private set

    var isOriginalMode = false
    var scaleFactor: Float = 0.85f
    var limitReached: Boolean = false

    val firstSize: CutSize?
        get() = items.firstOrNull()?.cutSize

    /**
     * Builds a fresh list on each read, holding items with a state above 0; state 0 and the
     * negative failed or cancelled states are left out.
     */
    val readyItems: ArrayList<LorroVexItem>
        get() {
            val result = ArrayList<LorroVexItem>()
            for (item in items) {
                if (item.currentState > 0) result.add(item)
            }
            return result
        }

    fun markItemFailed(id: String, isCancel: Boolean) {
        Log.e("cutoutdev", "notifyItemFailed: $isCancel")
        val index = items.indexOfFirst { it.uniqueId == id }

        // indexOfFirst gives -1 for an unknown id, which makes this a no-op.
        if (index in 0 until items.size) {
            // Negative states take the not-ready bind branch, which cancels the indicator.
            items[index].currentState = if (isCancel) -2 else -1
            notifyItemChanged(index)
        }
    }

    @SuppressLint("NotifyDataSetChanged")
    fun removeItem(id: String) {
        val index = items.indexOfFirst { it.uniqueId == id }
        if (index in 0 until items.size) {
            items.removeAt(index)
            // A full refresh is needed because later cells shift and the last-row margin depends
            // on itemCount.
            notifyDataSetChanged()
        }
    }

    @SuppressLint("NotifyDataSetChanged")
    fun setGlobalState(type: Int, bgBitmap: Bitmap?) {
        isOriginalMode = type == 0
        for (item in items) {
            // State 2 items return to 1 so they rebind through bindItem; states 0 and below are
            // untouched.
            if (item.currentState > 0) item.currentState = 1
            item.color = type
            item.bgBitmap = bgBitmap
            item.bgInfo = null
        }
        selectedIndex = type
        notifyDataSetChanged()
    }

    @SuppressLint("NotifyDataSetChanged")
    fun applySize(size: CutSize) {
        this.isFitXY = size.type == 2
        for (i in items.indices) {
            val item = items[i]
            // Type 2 uses each item's original size or an origin-image fallback; other types get a
            // per-item copy.
            val newSize = if (size.type == 2) {
                item.originalCutSize ?: CutSize(
                    0,
                    0,
                    2,
                    "",
                    AppContextHolder.instance.context.getString(BaseR.string.key_origin_image),
                    R.drawable.cutout_img_origin
                )
            } else size.copy()

            val oldCutSize = item.cutSize
            // Kept so state 2 binding can compare the old and new aspect ratios.
            item.preCutSize = oldCutSize
            item.cutSize = newSize
            item.layer?.fitXY = size.type == 2
            item.tempState = item.currentState
            // tempState keeps the prior state; ready items go to 2.
            if (item.tempState > 0) item.currentState = 2
        }

        notifyDataSetChanged()

        val syncTask = LayerSyncRunnable(this)
        // Runs 10 ms later on the main thread, after the refresh is queued.
        mainHandler.postDelayed(syncTask, 10L)
    }

    fun updateShadow(shadowParams: ShadowParams) {

        // The ?: falls back to the item's layer only when previewInfo or layerViews is null, since
        // forEach yields Unit.
        items.forEachIndexed { i, item ->
            item.previewInfo?.layerViews?.forEach { view ->
                if (view.layerType == "cutout"
                    || view.layerType == "image"
                ) {
                    view.shadowParams?.update(
                        shadowParams.blur,
                        shadowParams.color,
                        shadowParams.enabled,
                        shadowParams.offsetX,
                        shadowParams.offsetY,
                        shadowParams.translateX,
                        shadowParams.translateY,
                        shadowParams.opacity
                    )
                }
            } ?: item.layer?.shadowParams?.update(
                shadowParams.blur,
                shadowParams.color,
                shadowParams.enabled,
                shadowParams.offsetX,
                shadowParams.offsetY,
                shadowParams.translateX,
                shadowParams.translateY,
                shadowParams.opacity
            )
            // Only item cells are notified; the add-photo slot is not.
            notifyItemChanged(i)
        }
    }

    override fun getItemCount(): Int {
        // With 5 items this gives 6 positions, the last being add-photo; at 30 items the slot
        // disappears.
        return if (items.size < 30 && !limitReached) items.size + 1 else items.size
    }

    override fun getItemViewType(position: Int): Int {
        // One view type per position, so a holder is reused only for its own position.
        return position
    }

    inner class BatchViewHolder(val binding: CutoutBatchItemBinding) :
        RecyclerView.ViewHolder(binding.root)

    override fun onCreateViewHolder(
        parent: ViewGroup,
        viewType: Int
    ): RecyclerView.ViewHolder {
        val binding = CutoutBatchItemBinding.inflate(
            LayoutInflater.from(parent.context), parent, false
        )
        return BatchViewHolder(binding)
    }

    override fun onBindViewHolder(holder: RecyclerView.ViewHolder, position: Int) {

        val viewHolder = holder as BatchViewHolder
        // Positions from items.size onward are the add-photo slot.
        val item = if (position < items.size) items[position] else null
        val binding = viewHolder.binding
        // Positions pair up: 0 and 1 give 0, and 2 and 3 give 1, so this acts as a row index.
        val column = position / 2

        val height = horizontalOffset

        // With itemCount 5, (5 - 1) / 2 = 2, so only position 4 gets the bottom margin; with 6,
        // positions 4 and 5 do.
        val isLastRow = column == (itemCount - 1) / 2
        val isFirstRow = column < 1

        val layoutParams = binding.root.layoutParams as ViewGroup.MarginLayoutParams
        layoutParams.height = height
        layoutParams.topMargin =
            ((if (isFirstRow) 10 else 16) * Resources.getSystem().displayMetrics.density + 0.5f).toInt()
        layoutParams.bottomMargin =
            if (isLastRow) ((16 * Resources.getSystem().displayMetrics.density + 0.5f).toInt()) else 0

        if (item == null) {
            binding.cutoutView.setVisible(false)
            binding.addPhotoView.setVisible(true)
            binding.addPhotoView.setOnClickListener(
                DebouncedClickListener(
                    500L,
                    MaxCountClickListener(
                        this@LorroVexAdapter
                    )
                )
            )
            return
        }

        binding.cutoutView.setVisible(true)
        binding.addPhotoView.setVisible(false)
        item.position = position
        binding.cutoutView.setLorroVexActionListener(
            LorroVexCallback(
                item,
                this@LorroVexAdapter,
                position,
                viewHolder
            )
        )

        when (item.currentState) {
            // Any state outside 1..2, including 0 and the negatives set by markItemFailed: the
            // placeholder is posted first, then the source image loads from imageUri.
            !in 1..2 -> {
                val layerView = binding.cutoutView
                val uri = item.imageUri
                val transparentBg = transparentBg

                layerView.status = item.currentState
                // Only state 0 animates the indicator; other states cancel it.
                if (item.currentState == 0) {
                    layerView.startIndicatorAnimation()
                } else {
                    layerView.indicatorAnimator?.cancel()
                }
                layerView.post(SetBitmapRunnable(layerView, transparentBg))
                Glide.with(layerView).asBitmap().load(uri)
                    .into(LorroVexViewTarget(horizontalOffset, layerView))
            }

            1 -> {
                binding.cutoutView.bindItem(item, lazyBitmap.value)
            }

            2 -> {
                val layerView = binding.cutoutView
                val bgBitmap = lazyBitmap.value
                layerView.backgroundColor = item.color
                layerView.cutoutScaleFactor = item.cutoutScale
                layerView.backgroundBitmap = bgBitmap

                // 1080x1920 and 720x1280 both give 0.5625 and match; a 0-by-0 size gives NaN,
                // which is never equal, so it takes the else branch.
                val isSameRatio = (item.cutSize.width * 1.0f / item.cutSize.height) ==
                        (item.preCutSize.width * 1.0f / item.preCutSize.height)

                if (isSameRatio) {
                    layerView.bindItem(item, bgBitmap)
                } else {
                    // Without a layer, the bind stops after the color, scale and background set
                    // above.
                    val layers = item.layer ?: return
                    layerView.backgroundColor = item.color
                    layerView.cutSize = item.cutSize
                    layerView.status = item.currentState
                    layerView.updateLayers(item, layers)
                }
            }
        }
    }

    /**
     * An eager copy of the same drawable, used only as the not-ready placeholder.
     */
    private val transparentBg: Bitmap? =
        AppCompatResources.getDrawable(context, R.drawable.cutout_transparent_bg)?.toBitmap()
}
