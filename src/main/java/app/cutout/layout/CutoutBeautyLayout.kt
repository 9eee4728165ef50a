/*
 * Shows a beauty screen over a cutout layer, with its options listed in a recycler filled from
 * createBeautyOptions. LayerImageLoader runs against the flow's collector on the IO dispatcher.
 * Emitted values go to BeautyResultCollector, and failures go to BeautyLoadErrorHandler, all
 * launched in the layout's scope. applyCacheInfo swaps the selected type's enhanced picture into
 * imageEnhanceView and records it. Confirming exports the result bitmap through onSaveCallback and
 * then dismisses. The menu sheet's inset handling runs at once if the root is already laid out,
 * otherwise after its first layout.
 */
package app.cutout.layout

import android.graphics.Bitmap
import android.view.View
import androidx.coordinatorlayout.widget.CoordinatorLayout
import androidx.core.view.updatePadding
import app.bitmap2.CacheInfo
import app.file.ScreenUtils
import app.cutout.adapter2.LutPreviewAdapter
import app.cutout.callbacks.ExposeCutoutBitmapLambda
import app.cutout.callbacks.TransformViewBitmapUpdater
import app.cutout.defaults.createBeautyOptions
import app.cutout4.ElleRexData
import app.factory.BaseCustomLayout
import com.melvovan.common.cutout.data.FilterInfo
import com.melvovan.drararix.module.cutout.R
import com.melvovan.drararix.module.cutout.databinding.CutoutLayoutEnhanceBeautyBinding
import com.melvovan.drararix.module.cutout.ui.cutout.CutoutActivity
import kotlinx.coroutines.flow.catch
import kotlinx.coroutines.flow.flow
import kotlinx.coroutines.flow.flowOn
import kotlinx.coroutines.flow.launchIn
import kotlinx.coroutines.flow.onEach
import kotlinx.coroutines.launch
import kotlinx.coroutines.Dispatchers
import cutout.layout.EnhanceTouchListener

class CutoutBeautyLayout(
    val activity: CutoutActivity,
    val imagePath: String,
    val layerBitmap: Bitmap,
    val isLightOn: Boolean,
    val filterInfo: FilterInfo,
    val bottomInset: Int,
    coordinatorLayout: CoordinatorLayout,
    onCancelCallback: () -> Unit,
    private val onSaveCallback: TransformViewBitmapUpdater,
    val startBeauty: ExposeCutoutBitmapLambda
) : BaseCustomLayout<CutoutLayoutEnhanceBeautyBinding>(
    activity.lifecycle, coordinatorLayout, CutoutLayoutEnhanceBeautyBinding::inflate, onCancelCallback
),
    View.OnClickListener {

    /**
     * Holds the cached picture for each beauty type, keyed by beautyType; applyCacheInfo writes it
     * and overwrites any earlier entry for the same type.
     */
    val cacheInfoMap = mutableMapOf<Int, CacheInfo?>()

    /**
     * While this is null, applyCacheInfo returns without touching the view or the map.
     */
    var selectedItem: ElleRexData? = null

    /**
     * Built lazily, but init reads value at once, so the adapter exists before the option list is
     * submitted.
     */
    private val adapterLazy = lazy {
        LutPreviewAdapter(ObserveStateLambda(this))
    }

    init {
        val top = ScreenUtils.statusBarHeight(activity)
        binding.root.updatePadding(top = top)
        binding.filterRecycler.adapter = adapterLazy.value
        adapterLazy.value.submitList(createBeautyOptions(activity))

        // flowOn moves only the loading above it onto IO. catch handles errors thrown upstream of
        // it, and onEach then receives values in the scope's own context.
        flow { LayerImageLoader(this@CutoutBeautyLayout).load(this) }.flowOn(Dispatchers.IO)
            .catch { BeautyLoadErrorHandler(it, this@CutoutBeautyLayout).handle() }
            .onEach { BeautyResultCollector(this@CutoutBeautyLayout).emit(it) }
            .launchIn(scope)
        // Growing the sheet's height by bottomInset along with its bottom padding keeps the
        // padding from eating into the sheet's content area.
        if (binding.root.isLaidOut && !binding.root.isLayoutRequested) {
            binding.cutoutMenuSheetLayout.layoutParams = binding.cutoutMenuSheetLayout.layoutParams.apply { height += bottomInset }
            binding.cutoutMenuSheetLayout.updatePadding(bottom = bottomInset)
        } else {
            // Until the root has been laid out the sheet's size isn't final, so the same
            // adjustment is deferred to MenuSheetPaddingListener.
            binding.root.addOnLayoutChangeListener(MenuSheetPaddingListener(this))
        }

        fadeIn(false)
        binding.clickListener = this
        binding.compareLayout.setOnTouchListener(EnhanceTouchListener(this))
    }

    /**
     * Needs both a selected item and a current image; if either is missing, nothing changes.
     * Otherwise it keeps the current image info and replaces only its enhance key and bitmap with
     * the cache path and bitmap.
     */
    fun applyCacheInfo(cacheInfo: CacheInfo) {
        val beautyType = selectedItem?.beautyType ?: return
        val imageInfo = binding.imageEnhanceView.currentImageInfo ?: return
        adapterLazy.value.setSelectedFilter(beautyType)
        val newImageInfo = imageInfo.copy(
            enhanceImageKey = cacheInfo.cachePath, enhanceImageBitmap = cacheInfo.cacheBitmap
        )
        binding.imageEnhanceView.setImageInfo(newImageInfo)
        cacheInfoMap[beautyType] = cacheInfo
    }

    override fun onClick(v: View?) {
        when (v?.id) {
            R.id.closeIv -> {
                dismiss(false)
            }

            R.id.confirmIv -> {
                val adapter = adapterLazy.value
                // If selectedIndex has no item, selectedItem is null, the -1 check fails and
                // the result is still exported.
                val selectedItem = adapter.items.getOrNull(adapter.selectedIndex)
                // A beauty type of -1 leaves nothing to export, so the screen closes without
                // saving.
                if (selectedItem?.beautyType == -1) {
                    dismiss(false)
                    return
                }
                scope.launch {
                    val imageEnhanceView = binding.imageEnhanceView
                    val resultBitmap = imageEnhanceView.getResultBitmap(false)
                    val imageInfo = imageEnhanceView.currentImageInfo
                    val enhanceBitmap = imageInfo?.enhanceImageBitmap
                    // Saving needs both a result bitmap and an enhanced bitmap; if either is null,
                    // nothing is saved, but the screen still closes below.
                    if (resultBitmap != null && enhanceBitmap != null) {
                        // The layer takes the result with the path its picture is cached under.
                        onSaveCallback.invoke(
                            imageInfo.enhanceImageKey,
                            resultBitmap
                        )
                    }
                    dismiss(false)
                }
            }
        }
    }
}
