/*
 * Shows batch items in a two-column grid, each previewing its image at the currently chosen target
 * size. updateCutSize pushes a new size into every item, keeping the previous size and state and
 * clearing any cropped bitmap, then rebinds everything. updateItemBitmap fills in one item's
 * bitmap, found by uuid, as it loads. onBindViewHolder reads each item's currentState and sizes,
 * then posts work to the preview view or animates it. The items list, selectedSize and sourceType
 * are state shared by these methods.
 */
package app.cutout.resize2

import android.annotation.SuppressLint
import android.content.res.Resources
import android.graphics.Bitmap
import android.os.Handler
import android.os.Looper
import android.view.LayoutInflater
import android.view.ViewGroup
import androidx.recyclerview.widget.RecyclerView
import appcontext.AppContextHolder
import app.file.ScreenUtils
import app.cutout.resize.BatchPreviewLauncher
import app.cutout.support.BatchSizeApplier
import app.cutout.support.BatchSizeUpdater
import app.cutout.support.CropMode
import app.cutout.support.ResizeAnimationTask
import app.cutout4.BatchModifySizeData
import com.melvovan.drararix.lib.base.R as BaseR
import com.melvovan.drararix.module.cutout.R
import com.melvovan.drararix.module.cutout.data.CutSize
import com.melvovan.drararix.module.cutout.databinding.CutoutPritaRenItemBinding

class PritaRenAdapter(val listener: BatchPreviewLauncher) :
    RecyclerView.Adapter<RecyclerView.ViewHolder>() {

    val items = ArrayList<BatchModifySizeData>()
    var selectedSize: CutSize? = null
    var sourceType = CropMode.ORIGIN
    /**
     * Tile height is half of the screen width minus 64dp; for example, at 1080px and density 3,
     * (1080 - 192) / 2 = 444px.
     */
    val itemHeight: Int =
        (ScreenUtils.getScreenWidth() - (Resources.getSystem().displayMetrics.density * 64 + 0.5f).toInt()) / 2
    val mainHandler: Handler = Handler(Looper.getMainLooper())

    @SuppressLint("NotifyDataSetChanged")
    fun updateCutSize(cutSize: CutSize) {
        // CutSize supports copy(), so == compares values; picking an equal size again returns
        // before any state is reset or the delayed task is posted.
        if (this.selectedSize == cutSize) {
            return
        }
        for (item in this.items) {
            // Type 2 gives each item its own originalCutSize, or a zero-size fallback labelled
            // with the origin string; any other size is copied so items never share one instance.
            val cloneCutSize = if (cutSize.type == 2) {
                item.originalCutSize ?: CutSize(
                    0, 0, 2,
                    "",
                    AppContextHolder.getInstance().getContext().getString(BaseR.string.key_origin_image),
                    R.drawable.cutout_img_origin
                )
            } else cutSize.copy()
            // The old size is kept as the source of the resize animation that state 2 runs in
            // onBindViewHolder.
            item.preCutSize = item.cutSize
            item.cutSize = cloneCutSize
            item.tempState = item.currentState
            item.croppedBitmap = null
            // Only items in state 1 or 2 become 2; loading (-1) and empty (0) items keep their
            // state and just carry the new cutSize.
            if (item.currentState > 0) {
                item.currentState = 2
            }
        }
        notifyDataSetChanged()
        this.selectedSize = cutSize
        this.sourceType = CropMode.ORIGIN
        // The delayed task is posted only after the new size, sourceType and the rebind are in
        // place.
        mainHandler.postDelayed(PritaRenDelayedTask(this), 200)
    }

    /**
     * index is an item uuid; an empty string or an unknown uuid changes nothing. loading true sets
     * state -1, otherwise 1.
     */
    fun updateItemBitmap(bitmap: Bitmap?, index: String, loading: Boolean) {
        if (index.isNotEmpty()) {
            val it = this.items.indexOfFirst { it.uuid == index }
            if (it >= 0 && it < items.size) {
                this.items[it].currentState = if (loading) -1 else 1
                this.items[it].imageBitmap = bitmap
                notifyItemChanged(it)
            }
        }
    }

    override fun getItemCount() = this.items.size

    override fun onBindViewHolder(holder: RecyclerView.ViewHolder, position: Int) {
        val itemViewHolder = holder as ItemViewHolder
        val item = this.items[position]

        val binding = itemViewHolder.binding
        // Rows come from position / 2. With 5 items, position 4 is row 2 and (5 - 1) / 2 = 2, so
        // it is the last row; positions 0 and 1 form the top row.
        val row = position / 2
        val isLastRow = row == ((this.items.size - 1) / 2)
        val isTopRow = row < 1
        // Height and margins are set on every bind because recycled views still carry the last
        // item's values.
        val layoutParams = binding.root.layoutParams as ViewGroup.MarginLayoutParams
        layoutParams.height = itemHeight
        layoutParams.topMargin = if (isTopRow) {
            (Resources.getSystem().displayMetrics.density * 10 + 0.5f).toInt()
        } else {
            (Resources.getSystem().displayMetrics.density * 16 + 0.5f).toInt()
        }
        layoutParams.bottomMargin = if (isLastRow) {
            (Resources.getSystem().displayMetrics.density * 16 + 0.5f).toInt()
        } else 0

        // -1: loading, 0: no bitmap yet, 1: bitmap ready, 2: target size changed
        when (item.currentState) {
            -1 -> {
                binding.pritaRenView.bitmap = null
                binding.pritaRenView.isLoading = true
                binding.pritaRenView.invalidate()
            }

            // No bitmap yet, so only the target size is posted to the view.
            0 -> {
                val view = binding.pritaRenView
                val size = item.cutSize
                view.post(BatchSizeUpdater(view, size))
            }

            1 -> {
                val view = binding.pritaRenView
                // A cropped bitmap takes precedence over the raw image; with neither, the view is
                // left as it is.
                val bitmap = item.croppedBitmap ?: item.imageBitmap
                val targetSize = item.cutSize
                if (bitmap != null) {
                    view.bitmap = bitmap
                    view.animator?.cancel()
                    view.post(BatchSizeApplier(view, targetSize, bitmap))
                }
            }

            2 -> {
                val view = binding.pritaRenView
                val bitmap = item.imageBitmap
                val sourceSize = item.preCutSize
                val targetSize = item.cutSize

                // Equal aspect ratios skip the animation; for example, 1080x1920 and 720x1280 both
                // give 0.5625, so the bitmap is applied directly at the new size.
                val sourceAR = sourceSize.width.toFloat() / sourceSize.height
                val targetAR = targetSize.width.toFloat() / targetSize.height
                if (sourceAR == targetAR) {
                    if (bitmap != null) {
                        view.bitmap = bitmap
                        view.animator?.cancel()
                        view.post(
                            BatchSizeApplier(
                                view,
                                targetSize,
                                bitmap
                            )
                        )
                    }
                } else {
                    view.bitmap = bitmap
                    view.animator?.cancel()
                    // A view that has not been measured yet has zero size, so the animation is
                    // posted to run after layout instead of starting now.
                    if (view.width == 0 || view.height == 0) {
                        view.post(
                            ResizeAnimationTask(
                                view,
                                sourceSize,
                                targetSize
                            )
                        )
                    } else {
                        view.animateRectChange(sourceSize, targetSize)
                    }
                }
            }
        }
        // The listener is replaced on every bind so a recycled view refers to its current item.
        binding.root.setOnClickListener(
            ImageClickListener(item, this)
        )
    }

    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): RecyclerView.ViewHolder {
        val binding = CutoutPritaRenItemBinding.inflate(
            LayoutInflater.from(parent.context),
            parent,
            false
        )
        return ItemViewHolder(binding)
    }

    inner class ItemViewHolder(val binding: CutoutPritaRenItemBinding) :
        RecyclerView.ViewHolder(binding.root)
}
