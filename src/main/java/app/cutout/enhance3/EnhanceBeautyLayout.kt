/*
 * Builds a beauty-enhance panel on a coordinator layout. On creation it pads for the top inset,
 * fills the option list, shows the original image with any existing enhanced result, grows the
 * bottom menu sheet by extraHeight and fades in. Results come in through applyCacheInfo, which
 * swaps the shown enhanced bitmap and stores it in cacheMap by beauty type. currentInfo must point
 * at the chosen option before that call, or the result is dropped. Every close or confirm path
 * ends in dismiss(false), and confirm may first pass the shown result to saveCallback.
 */
package app.cutout.enhance3

import android.graphics.Bitmap
import android.view.View
import androidx.appcompat.app.AppCompatActivity
import androidx.coordinatorlayout.widget.CoordinatorLayout
import app.ai.model.EnhanceImageInfo
import app.bitmap2.CacheInfo
import app.cutout.adapter2.LutPreviewAdapter
import app.cutout.defaults.createBeautyOptions
import app.cutout.enhance2.PhotoEnhanceBitmapHandler
import app.cutout.enhance2.BeautyEnhanceTouchListener
import app.cutout.enhance2.PhotoEnhanceBitmapLoader
import app.cutout4.ElleRexData
import app.factory.BaseCustomLayout
import com.melvovan.drararix.module.cutout.R
import com.melvovan.drararix.module.cutout.databinding.CutoutLayoutEnhanceBeautyBinding

internal class EnhanceBeautyLayout(
    activity: AppCompatActivity,
    originalBitmap: Bitmap?,
    imageInfo: EnhanceImageInfo,
    topInset: Int,
    val extraHeight: Int,
    coordinatorLayout: CoordinatorLayout,
    dismissAction: () -> Unit,
    val enhanceCallback: PhotoEnhanceBitmapHandler,
    private val saveCallback: PhotoEnhanceBitmapLoader,
) : BaseCustomLayout<CutoutLayoutEnhanceBeautyBinding>(
    activity.lifecycle,
    coordinatorLayout,
    EnhanceBeautyInflater.inflater,
    dismissAction
), View.OnClickListener {

    /**
     * Built on first use, which is the init block below, after binding already exists.
     */
    private val filterAdapter: LutPreviewAdapter by lazy(BeautyAdapterSupplier(this))

    /**
     * Enhanced results keyed by beautyType. Key -1 holds the enhanced bitmap that came with
     * imageInfo, so that result stays next to the later ones.
     */
    val cacheMap = mutableMapOf<Int, CacheInfo>()

    /**
     * Option whose result is expected next. applyCacheInfo reads its beautyType and ignores
     * results while it is null.
     */
    var currentInfo: ElleRexData? = null

    init {
        binding.root.setPadding(
            binding.root.paddingLeft,
            topInset,
            binding.root.paddingRight,
            binding.root.paddingBottom
        )

        binding.filterRecycler.adapter = filterAdapter
        filterAdapter.submitList(createBeautyOptions(activity))

        // The shown info carries the originalBitmap argument, and EnhanceBitmapCoroutine reads
        // that same bitmap back, so each option is made from this picture.
        val newInfo = imageInfo.copy(originalImageBitmap = originalBitmap)
        binding.imageEnhanceView.showImageInfo(
            newInfo,
            imageInfo.enhanceImageType,
            false
        )
        imageInfo.enhanceImageBitmap?.let {
            cacheMap[-1] = CacheInfo(it, imageInfo.enhanceImageKey)
        }

        // The sheet height can only grow once it has been measured. If layout is still pending,
        // MenuSheetLayoutListener makes the same change after the next pass. Example: a 300 px
        // sheet with extraHeight 48 becomes 348 px with 48 px bottom padding, so the added space
        // stays below the content.
        if (binding.root.isLaidOut && !binding.root.isLayoutRequested) {
            val params = binding.cutoutMenuSheetLayout.layoutParams
            params.height += extraHeight
            binding.cutoutMenuSheetLayout.layoutParams = params

            val sheet = binding.cutoutMenuSheetLayout
            sheet.setPadding(
                sheet.paddingLeft,
                sheet.paddingTop,
                sheet.paddingRight,
                extraHeight
            )
        } else {
            binding.root.addOnLayoutChangeListener(MenuSheetLayoutListener(this))
        }

        fadeIn(false)

        binding.setClickListener(this)

        binding.compareLayout.setOnTouchListener(BeautyEnhanceTouchListener(this))
    }

    fun applyCacheInfo(cacheInfo: CacheInfo) {
        // Needs both a chosen option and a shown image; if either is missing, nothing is shown or
        // cached.
        val type = currentInfo?.beautyType ?: return
        val bitmap = binding.imageEnhanceView.currentImageInfo ?: return
        filterAdapter.setSelectedFilter(type)
        val newInfo = bitmap.copy(enhanceImageBitmap = cacheInfo.cacheBitmap)
        binding.imageEnhanceView.setImageInfo(newInfo)
        cacheMap[type] = cacheInfo
    }

    override fun onClick(v: View?) {
        val viewId = v?.id
        if (viewId != R.id.closeIv) {
            // Only confirm can save. Any id other than close or confirm does nothing.
            if (viewId == R.id.confirmIv) {
                val selectedItem = filterAdapter.items.getOrNull(filterAdapter.selectedIndex)
                // With the beautyType -1 option selected, nothing is saved. Otherwise the shown
                // enhanced bitmap, if there is one, goes to saveCallback with its key before the
                // panel closes.
                if (selectedItem != null && selectedItem.beautyType == -1) {
                    dismiss(false)
                } else {
                    val imageInfo = binding.imageEnhanceView.currentImageInfo
                    val bitmap = imageInfo?.enhanceImageBitmap
                    if (bitmap == null) {
                        dismiss(false)
                    } else {
                        saveCallback.invoke(imageInfo!!.enhanceImageKey, bitmap)
                        dismiss(false)
                    }
                }
            }
        } else {
            dismiss(false)
        }
    }
}
