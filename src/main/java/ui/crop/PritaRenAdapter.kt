/*
 * Displays batch image items in rows of two, as the margin math assumes, and redraws each cell
 * according to its item's currentState: 1 shows the finished bitmap, -1 shows an error, 2 moves
 * from the previous size to the new one, and 0 only pushes the target size to the view. applySize
 * moves every item to a new CutSize, keeps the old one in preCutSize, switches items that already
 * had a result to state 2, rebinds, and posts a delayed refresh task. updateBitmap brings results
 * back: it matches an item by uuid and marks it 1 or -1.
 */
package ui.crop

import android.annotation.SuppressLint
import android.content.res.Resources
import android.graphics.Bitmap
import android.os.Handler
import android.os.Looper
import android.view.LayoutInflater
import android.view.ViewGroup
import android.view.ViewGroup.MarginLayoutParams
import androidx.recyclerview.widget.RecyclerView
import appcontext.AppContextHolder
import app.cutout.resize.BatchPreviewLauncher
import app.cutout4.BatchModifySizeData
import app.cutout.support.BatchSizeApplier
import app.cutout.support.BatchSizeUpdater
import app.cutout.support.CropMode
import app.cutout.support.ResizeRunnable
import app.file.ScreenUtils
import com.melvovan.drararix.lib.base.R
import com.melvovan.drararix.module.cutout.R as CutoutR
import com.melvovan.drararix.module.cutout.data.CutSize
import com.melvovan.drararix.module.cutout.databinding.CutoutPritaRenItemBinding

class PritaRenAdapter(val listener: BatchPreviewLauncher) :
    RecyclerView.Adapter<RecyclerView.ViewHolder>() {

    /**
     * Holds the last size passed to applySize. A repeated request for an equal size returns early
     * without touching any item.
     */
    var selectedCutSize: CutSize? = null
    val items = arrayListOf<BatchModifySizeData>()
    var mode: CropMode = CropMode.ORIGIN
    /**
     * Bound to the main looper, so the delayed refresh posted by applySize runs on the UI thread.
     */
    val handler = Handler(Looper.getMainLooper())

    val itemHeight: Int

    /**
     * Each cell is half of the screen width minus 64dp. For example, with width 1080 and density
     * 3, the spacing is 192 and the cell height is (1080 - 192) / 2 = 444.
     */
    init {
        val screenWidth: Int = ScreenUtils.getScreenWidth()
        val density = Resources.getSystem().displayMetrics.density
        val spacing = (density * 64 + 0.5f).toInt()
        itemHeight = (screenWidth - spacing) / 2
    }

    @SuppressLint("NotifyDataSetChanged")
    fun applySize(cutSize: CutSize) {
        if (selectedCutSize == cutSize) {
            return
        }
        for (item in items) {
            val oldCutSize = item.cutSize
            // A size whose type is 2 restores each item's originalCutSize. If no original is
            // stored, it falls back to a 0×0 type-2 size labelled with the origin-image string.
            // Any other size is copied once per item, so items never share one CutSize instance.
            val successSize =
                if (cutSize.type == 2)
                    (item.originalCutSize ?:
                        CutSize(
                            0,
                            0,
                            2,
                            "",
                            AppContextHolder.Companion.getInstance().getContext().getString(R.string.key_origin_image),
                            CutoutR.drawable.cutout_img_origin
                        ))
                else cutSize.copy()
            // The previous size is kept so that state 2 can animate from it when the cell is
            // bound.
            item.preCutSize = oldCutSize
            item.cutSize = successSize
            val oldStatus = item.currentState
            // Saves the state the item had before this size change.
            item.tempState = oldStatus
            item.croppedBitmap = null // clear old resize successBitmap

            // items that already had a bitmap switch to the resize state
            if (oldStatus > 0) {
                item.currentState = 2
            }
        }

        notifyDataSetChanged()

        selectedCutSize = cutSize
        mode = CropMode.ORIGIN
        // Schedules DelayedRefreshTask on the main thread 200 ms after the rebind request.
        handler.postDelayed(
            DelayedRefreshTask(this),
            200L
        )
    }

    /**
     * An empty name is ignored. Otherwise the first item whose uuid equals fileName is updated,
     * and an unmatched name changes nothing.
     */
    fun updateBitmap(bitmap: Bitmap?, fileName: String, failed: Boolean) {
        if (fileName.isEmpty()) {
            return
        }
        var index = -1
        for (i in items.indices) {
            if (items[i].uuid == fileName) {
                index = i
                break
            }
        }
        if (index >= 0 && index < items.size) {
            // The bitmap is stored even on failure, and croppedBitmap is left as it is.
            val status = if (failed) -1 else 1
            items[index].currentState = status
            items[index].imageBitmap = bitmap
            notifyItemChanged(index)
        }
    }

    override fun getItemCount(): Int {
        return items.size
    }

    override fun onBindViewHolder(holder: RecyclerView.ViewHolder, position: Int) {
        // Holders always come from onCreateViewHolder, so this cast holds.
        val viewHolder = holder as BatchViewHolder
        val image: BatchModifySizeData = items[position]
        val binding = viewHolder.binding
        val topDp: Int
        val bottomDp: Int
        // Rows are positions divided by 2. With 5 items, the last row is (5 - 1) / 2 = 2, so only
        // position 4 gets the bottom margin, and positions 0 and 1 get the smaller top margin.
        val isLast = position / 2 == (items.size - 1) / 2
        val isFirst = position / 2 < 1
        topDp = if (isFirst) 10 else 16
        bottomDp = if (isLast) 16 else 0
        val params = binding.root.layoutParams as MarginLayoutParams
        params.height = itemHeight
        val density = Resources.getSystem().displayMetrics.density
        // first row has a smaller top margin, last row has a bottom margin
        params.topMargin = (density * topDp + 0.5f).toInt()
        params.bottomMargin = (density * bottomDp + 0.5f).toInt()

        // set bitmap according status
        when (image.currentState) {
            1 -> // success box
            {
                val pritaRenView = binding.pritaRenView
                // Prefers the cropped result. applySize clears croppedBitmap, so after a size
                // change the cell falls back to imageBitmap.
                val bitmap = if (image.croppedBitmap != null) image.croppedBitmap else image.imageBitmap
                val targetImageSize = image.cutSize
                if (bitmap != null) {
                    pritaRenView.bitmap = bitmap
                    pritaRenView.loadingAnimator?.cancel()
                    // Posted to the view's queue, so sizing runs after this bind instead of inside
                    // it.
                    pritaRenView.post(
                        BatchSizeApplier(
                            pritaRenView,
                            targetImageSize,
                            bitmap
                        )
                    )
                }
            }

            -1 -> // error box
            {
                val pritaRenView = binding.pritaRenView
                // Clears the image and sets the error flag before redrawing.
                pritaRenView.bitmap = null
                pritaRenView.hasError = true
                pritaRenView.invalidate()
            }

            2 -> // refresh box
            {
                val pritaRenView = binding.pritaRenView
                val bitmap = image.imageBitmap
                val originSize = image.preCutSize
                val targetImageSize = image.cutSize
                // same aspect ratio, just update the bitmap
                if (originSize.width * 1.0f / originSize.height == targetImageSize.width * 1.0f / targetImageSize.height) {
                    if (bitmap != null) {
                        pritaRenView.bitmap = bitmap
                        pritaRenView.loadingAnimator?.cancel()
                        pritaRenView.post(
                            BatchSizeApplier(
                                pritaRenView,
                                targetImageSize,
                                bitmap
                            )
                        )
                    }
                } else {
                    pritaRenView.bitmap = bitmap
                    pritaRenView.loadingAnimator?.cancel()
                    // A view that has not been measured cannot animate yet, so the resize is
                    // posted. A measured view animates directly from the old bounds to the new
                    // ones.
                    if (pritaRenView.width == 0 || pritaRenView.height == 0) {
                        // view not laid out yet, resize once it is
                        pritaRenView.post(
                            ResizeRunnable(
                                pritaRenView,
                                originSize,
                                targetImageSize
                            )
                        )
                    } else {
                        pritaRenView.animateBounds(originSize, targetImageSize)
                    }
                }
            }

            // In state 0 no bitmap is set; only the target size is applied once the view runs the
            // posted task.
            0 -> {
                val pritaRenView = binding.pritaRenView
                val targetImageSize = image.cutSize
                pritaRenView.post(BatchSizeUpdater(pritaRenView, targetImageSize))
            }

            else -> {}
        }

        // add click listener
        binding.root.setOnClickListener(ItemClickListener(image, this))
    }

    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): RecyclerView.ViewHolder {
        val inflater = LayoutInflater.from(parent.context)
        // Inflated with attachToRoot false because RecyclerView attaches the item view itself.
        val binding = CutoutPritaRenItemBinding.inflate(inflater, parent, false)
        return BatchViewHolder(binding)
    }

    inner class BatchViewHolder(val binding: CutoutPritaRenItemBinding) :
        RecyclerView.ViewHolder(binding.root)
}
