/*
 * Shows a beauty-filter screen for one cutout layer. It pads itself below the status bar, fills
 * the filter list from ColorFilter, loads the image on the IO dispatcher, hands the bitmap to
 * BeautyBitmapLoaded, and runs BeautyLoadErrorHandler when that flow completes. Cached retouch
 * results come back through applyCacheInfo, which swaps them into the enhance view and keeps them
 * per item id in cacheMap. On confirm, a selected id of -1 closes the screen with no result; any
 * other selection writes the current bitmap to the cache and passes its path, with the view's
 * bitmap, to onResult before closing.
 */
package cutout.layout

import android.graphics.Bitmap
import android.view.View
import androidx.coordinatorlayout.widget.CoordinatorLayout
import app.cutout.cache.BitmapCacheHelper
import app.cutout.callbacks.BitmapCutoutCallback
import app.cutout.callbacks.TransformBitmapCallback
import app.cutout.callbacks.ViewActionFunction
import app.cutout.model.EnhanceItem
import app.cutout.support.ViewFactory3
import app.file.ScreenUtils
import app.layout.BaseCustomLayout
import adapter2.LutPreviewAdapter
import bitmapcache.RetouchResult
import com.melvovan.common.cutout.data.FilterInfo
import com.melvovan.drararix.module.cutout.R
import com.melvovan.drararix.module.cutout.databinding.CutoutLayoutEnhanceBeautyBinding
import com.melvovan.drararix.module.cutout.ui.cutout.CutoutActivity
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.flow.flow
import kotlinx.coroutines.flow.flowOn
import kotlinx.coroutines.flow.launchIn
import kotlinx.coroutines.flow.onCompletion
import kotlinx.coroutines.flow.onEach
import kotlinx.coroutines.launch
import media.convert.ColorFilter

class CutoutBeautyLayout(
    val activity: CutoutActivity,
    val imagePath: String,
    val layerBitmap: Bitmap,
    val enabled: Boolean,
    val filterInfo: FilterInfo,
    val topInset: Int,
    rootView: CoordinatorLayout,
    parent: ViewActionFunction,
    val listener: BitmapCutoutCallback,
    val onResult: TransformBitmapCallback
) : BaseCustomLayout<CutoutLayoutEnhanceBeautyBinding>(
    activity.lifecycle,
    rootView,
    ItemClickListener,
    parent
),
    View.OnClickListener {

    val adapter: LutPreviewAdapter by lazy(ViewFactory3(this, 2))

    var selectedItem: EnhanceItem? = null

    /**
     * Retouch results are keyed by item id. A second result for the same id replaces the first,
     * and the LinkedHashMap keeps keys in first-insertion order.
     */
    val cacheMap: MutableMap<Int, RetouchResult> = LinkedHashMap()

    init {
        val barHeight = ScreenUtils.getStatusBarHeight(activity)
        binding.root.apply {
            setPadding(paddingLeft, barHeight, paddingRight, paddingBottom)
        }

        binding.filterRecycler.adapter = adapter
        adapter.submitList(ColorFilter.getFilters(activity))

        val sequence = LoadBeautyImageSuspend(this)
        // flowOn moves only the upstream load to IO, while onCompletion and onEach run in scope.
        val primaryFlow = flow(sequence).flowOn(Dispatchers.IO)
        val completionAction = BeautyLoadErrorHandler(this)
        primaryFlow.onCompletion(completionAction)
            .onEach(BeautyBitmapLoaded(this))
            .launchIn(scope)

        val root = binding.root
        // If the root already has a finished layout, the menu sheet grows by topInset now;
        // otherwise the same change waits for the next layout change. For example, a height of 400
        // with topInset 60 becomes 460, with 60 bottom padding.
        if (root.isLaidOut && !root.isLayoutRequested) {
            val params = binding.cutoutMenuSheetLayout.layoutParams
            params.height += topInset
            binding.cutoutMenuSheetLayout.layoutParams = params
            binding.cutoutMenuSheetLayout.setPadding(
                binding.cutoutMenuSheetLayout.paddingLeft,
                binding.cutoutMenuSheetLayout.paddingTop,
                binding.cutoutMenuSheetLayout.paddingRight,
                topInset
            )
        } else {
            root.addOnLayoutChangeListener(MenuSheetLayoutListener(this))
        }

        showContent(false)
        binding.clickListener = this
        binding.compareLayout.setOnTouchListener(EnhanceTouchListener(this))
    }

    /**
     * Needs both a selected item and a current image in the view; without either it returns before
     * touching the adapter, the view or the cache.
     */
    fun applyCacheInfo(cacheInfo: RetouchResult) {
        val id = selectedItem?.id ?: return
        val currentImageInfo = binding.imageEnhanceView.currentImageInfo ?: return
        adapter.selectItemById(id)
        val newImageInfo = currentImageInfo.copy(
            localBitmap = cacheInfo.localBitmap,
            bitmap = cacheInfo.bitmap
        )
        binding.imageEnhanceView.updateImageInfo(newImageInfo)
        cacheMap[id] = cacheInfo
    }


    override fun onClick(view: View?) {
        when (view?.id) {
            R.id.closeIv -> {
                removeView(false)
            }

            R.id.confirmIv -> {
                // getOrNull gives null for an out-of-range position, and a null id does not equal
                // -1, so that case still goes on to save.
                val selectedItem = adapter.items.getOrNull(adapter.selectedPosition)
                if (selectedItem?.id == -1) {
                    removeView(false)
                    return
                }

                scope.launch {
                    val imageInfo = binding.imageEnhanceView.getBitmap(false)
                    val bitmap = binding.imageEnhanceView.currentImageInfo?.bitmap
                    if (imageInfo != null && bitmap != null) {
                        val filePath =
                            BitmapCacheHelper.requireProvider().cacheBitmap(bitmap, recycle = false)
                        onResult(filePath, imageInfo)
                    }
                    // Runs whether or not both bitmaps were present, so a missing bitmap closes
                    // the screen without calling onResult.
                    removeView(false)
                }
            }
        }
    }


}
