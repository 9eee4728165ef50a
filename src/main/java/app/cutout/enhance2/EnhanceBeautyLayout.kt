/*
 * Runs a beauty-retouch sheet over the image. Selecting an item in `beautyAdapter` goes through
 * `ResultHandler` type 0. If `cacheMap` already holds that item's id, the cached result is shown
 * through `applyCacheInfo`. Otherwise a preview bitmap is captured and passed to `onApply`.
 * `cacheMap` is keyed by item id, and -1 is seeded with the incoming bitmap. Confirming hands the
 * current path and bitmap to `onConfirm` unless the selected item is -1, and every close path
 * calls `removeView(false)`. The menu sheet is enlarged by `menuHeight` once, either straight away
 * or after the first layout.
 */
package app.cutout.enhance2

import android.graphics.Bitmap
import android.view.View
import androidx.appcompat.app.AppCompatActivity
import androidx.coordinatorlayout.widget.CoordinatorLayout
import androidx.core.view.updatePadding
import adapter2.LutPreviewAdapter
import app.batch.BitmapRequest
import app.cutout.enhance.EnhanceResultHandler2
import app.cutout.model.EnhanceItem
import app.cutout.support.EnhanceAssetSupplier
import app.cutout.ui.PairActionCallback
import app.layout.BaseCustomLayout
import bitmapcache.RetouchResult
import com.melvovan.drararix.module.cutout.R
import com.melvovan.drararix.module.cutout.databinding.CutoutLayoutEnhanceBeautyBinding
import media.convert.ColorFilter

class EnhanceBeautyLayout(
    activity: AppCompatActivity,
    bitmap: Bitmap,
    imageInfo: BitmapRequest,
    topPadding: Int,
    val menuHeight: Int,
    customView: CoordinatorLayout,
    multiActionSupplier: EnhanceAssetSupplier,
    val onApply: PairActionCallback,
    val onConfirm: EnhanceResultHandler2,
) : BaseCustomLayout<CutoutLayoutEnhanceBeautyBinding>(
    activity.lifecycle,
    customView,
    EnhanceBeautyInflater,
    multiActionSupplier,
), View.OnClickListener {

    /**
     * Set by `ResultHandler` before any cache lookup. `applyCacheInfo` does nothing while this is
     * null.
     */
    var currentItem: EnhanceItem? = null
    /**
     * Item id to retouch result. Re-selecting an item that was already processed reuses its entry
     * instead of capturing again.
     */
    val cacheMap: LinkedHashMap<Int, RetouchResult> =
        LinkedHashMap()

    /**
     * The adapter's callback is `ResultHandler` type 0, which holds a reference back to this
     * layout.
     */
    val beautyAdapter: Lazy<LutPreviewAdapter> = lazy {
        LutPreviewAdapter(ResultHandler(this, 0))
    }

    init {
        binding.root.updatePadding(top = topPadding)
        binding.filterRecycler.adapter = beautyAdapter.value
        beautyAdapter.value.submitList(ColorFilter.getFilters(activity))
        // The view receives a copy of the request whose source bitmap is the `bitmap` constructor
        // argument.
        binding.imageEnhanceView.setImageInfo(
            imageInfo.copy(sourceBitmap = bitmap),
            imageInfo.position,
            false
        )
        // -1 keeps the unretouched result
        imageInfo.bitmap?.let { bitmap ->
            cacheMap[-1] = RetouchResult(bitmap, imageInfo.path)
        }

        val root = binding.root
        // Already laid out with no pending layout means the sizes are final, so the sheet is
        // adjusted now. Otherwise `MenuSheetLayoutListener` does the same steps once, after the
        // next layout.
        if (root.isLaidOut && !root.isLayoutRequested) {
            val layoutParams = binding.cutoutMenuSheetLayout.layoutParams
            // The height grows by `menuHeight` and the bottom padding is set to the same amount.
            // For example, 300 + 120 gives 420, with 120 of padding.
            layoutParams.height += menuHeight
            binding.cutoutMenuSheetLayout.layoutParams = layoutParams
            binding.cutoutMenuSheetLayout.updatePadding(bottom = menuHeight)
        } else {
            root.addOnLayoutChangeListener(MenuSheetLayoutListener(this))
        }

        showContent(false)
        binding.clickListener = this
        binding.compareLayout.setOnTouchListener(BeautyEnhanceTouchListener(this))
    }

    /**
     * Returns quietly when there is no current item or no image info. Otherwise it highlights the
     * item, swaps in the cached bitmap, and stores the result under the item id, replacing any
     * earlier entry.
     */
    fun applyCacheInfo(cacheInfo: RetouchResult) {
        val currentItem = currentItem ?: return
        val currentItemId = currentItem.id
        val imageInfo = binding.imageEnhanceView.currentImageInfo
            ?: return
        beautyAdapter.value.selectItemById(currentItemId)
        val newImageInfo = imageInfo.copy(bitmap = cacheInfo.bitmap)
        binding.imageEnhanceView.updateImageInfo(newImageInfo)
        cacheMap[currentItemId] = cacheInfo
    }

    override fun onClick(view: View?) {
        when (view?.id) {
            R.id.closeIv -> removeView(false)
            R.id.confirmIv -> {
                val currentAdapter = beautyAdapter.value
                // `getOrNull` gives null for an out-of-range position, and the nullable cast then
                // lets a missing selection through as null.
                val currentColor = currentAdapter.items.getOrNull(currentAdapter.selectedPosition) as EnhanceItem?
                if (currentColor != null && currentColor.id == -1) {
                    removeView(false)
                } else {
                    val imageInfo = binding.imageEnhanceView.currentImageInfo
                    val bitmap = imageInfo?.bitmap
                    // `onConfirm` is called only when both the image info and its bitmap exist.
                    // Either way, the sheet is removed afterwards.
                    if (imageInfo == null || bitmap == null) {
                        removeView(false)
                    } else {
                        onConfirm(imageInfo.path, bitmap)
                        removeView(false)
                    }
                }
            }

            else -> {}
        }
    }

}
