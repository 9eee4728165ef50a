/*
 * Shows an adjustment screen whose GL surface draws the image at imagePath through an AdjustFilter
 * built from filterInfo. The bitmap is loaded on IO, run through BitmapFilter with FilterTransform
 * when shouldFilter is set, and then displayed; a load error prints its trace and dismisses.
 * Slider changes update the adapter's selected value and the surface. On confirm, the adapter's
 * values are folded into a new FilterInfo, which is captured through FilterCaptureCallback only
 * when it differs from the original. Pause and resume are forwarded to the surface.
 */
package app.cutout.layout

import android.graphics.Bitmap
import android.view.View
import androidx.coordinatorlayout.widget.CoordinatorLayout
import androidx.core.view.updatePadding
import app.cutout.callbacks.FilterResultCallback
import app.cutout.support.FilterAdapterSupplier
import app.factory.BaseCustomLayout
import app.file.ScreenUtils
import app.view.anim.visible
import com.melvovan.common.cutout.data.FilterInfo
import com.melvovan.drararix.module.cutout.R
import com.melvovan.drararix.module.cutout.databinding.CutoutImageFilterBinding
import com.melvovan.drararix.module.cutout.ui.cutout.CutoutActivity
import app.bitmap.BitmapCacheHelper
import app.shared.ProgressValueListener
import app.filter.AdjustFilter
import app.filter.BitmapFilter
import app.filter.FilterTransform
import kotlinx.coroutines.flow.catch
import kotlinx.coroutines.flow.flow
import kotlinx.coroutines.flow.flowOn
import kotlinx.coroutines.flow.launchIn
import kotlinx.coroutines.flow.onEach
import kotlinx.coroutines.Dispatchers

class CutoutImageFilterLayout(
    val activity: CutoutActivity,
    imagePath: String,
    private val shouldFilter: Boolean,
    val bottomInset: Int,
    coordinatorLayout: CoordinatorLayout,
    val filterInfo: FilterInfo,
    onCancelCallback: () -> Unit,
    val filterCallback: FilterResultCallback
) : BaseCustomLayout<CutoutImageFilterBinding>(
    activity.lifecycle,
    coordinatorLayout,
    CutoutImageFilterBindingInflater,
    onCancelCallback
), View.OnClickListener {

    /**
     * FilterAdapterSupplier builds the adapter from this layout; SliderValueListener reads the
     * same instance to update the selected filter.
     */
    val filterAdapterLazy = lazy(FilterAdapterSupplier(this))

    var isAttached: Boolean = false
    var isLoadingImage: Boolean = false

    init {
        val top = ScreenUtils.statusBarHeight(activity)
        binding.root.updatePadding(top = top)
        flow<Bitmap> {
            // If loadBitmap returns null, nothing is emitted, so the surface gets no image and the
            // screen is not dismissed.
            BitmapCacheHelper.loadBitmap(BitmapCacheHelper.getInstance(), imagePath)?.let {
                if (shouldFilter) {
                    emit(BitmapFilter().filter(it, FilterTransform(activity)))
                } else {
                    emit(it)
                }
            }
        }.flowOn(Dispatchers.IO).catch { e ->
            e.printStackTrace()
            dismiss(false)
        }.onEach { bitmap ->
            binding.glSurfaceView.setImageBitmap(bitmap)
        }.launchIn(scope)
        binding.filterRecycler.adapter = filterAdapterLazy.value

        binding.glSurfaceView.setFilter(
            newTextureFilter = lazy { AdjustFilter(activity, filterInfo) }.value,
            filterValue = Float.MIN_VALUE
        )
        // Grows the sheet's height by bottomInset along with its bottom padding, now if layout is
        // done, otherwise once FilterMenuLayoutListener sees the first layout.
        if (binding.root.isLaidOut && !binding.root.isLayoutRequested) {
            binding.cutoutMenuSheetLayout.layoutParams = binding.cutoutMenuSheetLayout.layoutParams.apply { height += bottomInset }
            binding.cutoutMenuSheetLayout.updatePadding(bottom = bottomInset)
        } else {
            binding.root.addOnLayoutChangeListener(FilterMenuLayoutListener(this))
        }
        fadeIn(false)
        binding.clickListener = this
        binding.sliderView.setSliderValueChangeListener(SliderValueListener(this))
        binding.progressSliderView.setOnProgressValueChangeListener(ProgressValueListener(this))
    }

    /**
     * Passes the screen's pause to the surface so its rendering follows the screen's lifecycle.
     */
    override fun onPaused() {
        binding.glSurfaceView.onPause()
    }

    override fun onResumed() {
        binding.glSurfaceView.onResume()
    }

    /**
     * Swaps the value slider for the progress slider and converts a fraction to a percent; for
     * example, 0.37 becomes 37, and 0.999 truncates to 99.
     */
    fun showProgressSlider(progress: Float) {
        binding.sliderView.visible(false)
        binding.progressSliderView.visible(true)
        binding.progressSliderView.setProgress((progress * 100).toInt())
    }

    override fun onClick(v: View?) {
        when (v?.id) {
            R.id.closeIv -> {
                dismiss(false)
            }

            R.id.confirmIv -> {
                // Starting from a copy of filterInfo means any field that no adapter item maps
                // onto keeps its original value.
                var exportFilterInfo = FilterInfo(
                    brightness = filterInfo.brightness,
                    warmth = filterInfo.warmth,
                    contrast = filterInfo.contrast,
                    saturation = filterInfo.saturation,
                    highlights = filterInfo.highlights,
                    shadows = filterInfo.shadows,
                    sharpen = filterInfo.sharpen,
                    hue = filterInfo.hue,
                    beautyWhite = filterInfo.beautyWhite,
                    beautyDerma = filterInfo.beautyDerma
                )

                // Overwrite the original values with the adjusted ones, keyed by filter mode
                filterAdapterLazy.value.items.forEach {
                    // Modes not listed here change nothing, and when two items share a mode, the
                    // later item's value wins.
                    when (it.filterMode) {
                        0 -> exportFilterInfo = exportFilterInfo.copy(brightness = it.filterValue)
                        1 -> exportFilterInfo = exportFilterInfo.copy(contrast = it.filterValue)
                        2 -> exportFilterInfo = exportFilterInfo.copy(saturation = it.filterValue)
                        4 -> exportFilterInfo = exportFilterInfo.copy(highlights = it.filterValue)
                        5 -> exportFilterInfo = exportFilterInfo.copy(shadows = it.filterValue)
                        6 -> exportFilterInfo = exportFilterInfo.copy(warmth = it.filterValue)
                        7 -> exportFilterInfo = exportFilterInfo.copy(sharpen = it.filterValue)
                        8 -> exportFilterInfo = exportFilterInfo.copy(hue = it.filterValue)
                        9 -> exportFilterInfo = exportFilterInfo.copy(beautyWhite = it.filterValue)
                        10 -> exportFilterInfo = exportFilterInfo.copy(beautyDerma = it.filterValue)
                    }
                }
                // When the folded values equal filterInfo, there is nothing to export, so the
                // screen closes without capturing.
                if (exportFilterInfo == filterInfo) {
                    dismiss(false)
                } else {
                    binding.glSurfaceView.captureBitmap(FilterCaptureCallback(this, exportFilterInfo))
                }
            }
        }
    }
}
