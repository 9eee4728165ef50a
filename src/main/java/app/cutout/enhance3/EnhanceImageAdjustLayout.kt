/*
 * Builds the image-adjust panel from the inflated binding: a GL preview, a list of adjust items
 * and sliders. Construction loads the enhanced image off the main thread, pre-filters it with the
 * stored FilterInfo when needed, and shows it; a load failure dismisses the panel. Confirming
 * reads each item's value from the adapter into a new FilterInfo. That info is either dropped when
 * unchanged or passed with a capture of the rendered frame. Pause and resume are forwarded to the
 * GL view.
 */
package app.cutout.enhance3

import app.factory.BaseCustomLayout
import android.graphics.Bitmap
import android.view.View
import androidx.appcompat.app.AppCompatActivity
import androidx.coordinatorlayout.widget.CoordinatorLayout
import androidx.core.view.updatePadding
import com.melvovan.common.cutout.data.FilterInfo
import com.melvovan.drararix.module.cutout.R
import com.melvovan.drararix.module.cutout.databinding.CutoutEnhanceImageAdjustBinding
import app.filter.BitmapFilter
import app.ai.model.EnhanceImageInfo
import cutout.ui.FilterAdapter
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.flow.catch
import kotlinx.coroutines.flow.flow
import kotlinx.coroutines.flow.flowOn
import kotlinx.coroutines.flow.launchIn
import kotlinx.coroutines.flow.onEach
import app.bitmap2.GlideCacher
import app.filter.AdjustFilter

class EnhanceImageAdjustLayout(
    val activity: AppCompatActivity,
    rootView: CoordinatorLayout,
    val imageState: EnhanceImageInfo,
    topInset: Int,
    val bottomInset: Int,
    layoutRemovedCallback: () -> Unit,
    @JvmField val onFilterApplied: (Bitmap, FilterInfo) -> Unit
) : BaseCustomLayout<CutoutEnhanceImageAdjustBinding>(
    activity.lifecycle,
    rootView,
    AdjustBindingInflater,
    layoutRemovedCallback
), View.OnClickListener {

    /**
     * Lazy, so the adapter is built once, on first access in init, and onClick later reads that
     * same instance to collect the edited items.
     */
    val filterAdapter = lazy { FilterAdapter(activity, imageState.filterInfo, AdjustItemAction(this)) }

    init {
        val processorLazy = lazy { AdjustFilter(activity, imageState.filterInfo) }
        with(binding) {
            root.updatePadding(top = topInset)
            filterRecycler.adapter = filterAdapter.value

            glSurfaceView.setFilter(processorLazy.value, Float.MIN_VALUE)

            // Loads on Dispatchers.Default. The in-memory bitmap wins, then the Glide cache by
            // key. If both are null, the thrown exception reaches catch, which logs it and
            // dismisses the panel.
            flow {
                val bitmap = imageState.enhanceImageBitmap
                    ?: GlideCacher.instance().loadBitmapFromCache(
                        activity, imageState.enhanceImageKey
                    ) ?: throw IllegalStateException("Load enhance image error.")

                // Default filter values skip the CPU filtering pass and show the loaded bitmap
                // unchanged. Otherwise a fresh AdjustFilter bakes the stored adjustments into the
                // bitmap before display.
                when {
                    imageState.filterInfo.isDefaultValue() -> emit(bitmap)
                    else -> emit(
                        BitmapFilter().filter(
                            bitmap, AdjustFilter(activity, imageState.filterInfo)
                        )
                    )
                }
            }.flowOn(Dispatchers.Default)
                .catch { it.printStackTrace(); dismiss(false) }
                .onEach { bitmap ->
                    glSurfaceView.setImageBitmap(bitmap)
                }.launchIn(scope)

            // If the root already has a settled layout, the sheet is grown now; otherwise the same
            // change waits for the next layout pass. Example: a height of 300 with bottomInset 48
            // becomes 348, with 48 of bottom padding.
            if (root.isLaidOut && !root.isLayoutRequested) {
                val layoutParams = cutoutMenuSheetLayout.layoutParams
                layoutParams.height += bottomInset
                cutoutMenuSheetLayout.layoutParams = layoutParams
                cutoutMenuSheetLayout.updatePadding(bottom = bottomInset)
            } else {
                root.addOnLayoutChangeListener(object : View.OnLayoutChangeListener {
                    override fun onLayoutChange(
                        view: View, left: Int, top: Int, right: Int, bottom: Int,
                        oldLeft: Int, oldTop: Int, oldRight: Int, oldBottom: Int
                    ) {
                        // The listener removes itself first, so the inset is added only once; if
                        // it stayed registered, every later layout would add bottomInset again.
                        view.removeOnLayoutChangeListener(this)
                        val layoutParams = cutoutMenuSheetLayout.layoutParams
                        layoutParams.height += bottomInset
                        cutoutMenuSheetLayout.layoutParams = layoutParams
                        cutoutMenuSheetLayout.updatePadding(bottom = bottomInset)
                    }
                })
            }
            fadeIn(false)

            setClickListener(this@EnhanceImageAdjustLayout)

            sliderView.setSliderValueChangeListener(
                AdjustSliderListener(this@EnhanceImageAdjustLayout)
            )

            // Copies progress from the progress slider into sliderView, keeping the two in step.
            progressSliderView.setOnProgressValueChangeListener { progress, _, _ ->
                binding.sliderView.setProgress(progress)
            }
        }
    }

    /**
     * Forwards the host lifecycle to the GL view's own pause and resume.
     */
    override fun onPaused() {
        binding.glSurfaceView.onPause()
    }

    override fun onResumed() {
        binding.glSurfaceView.onResume()
    }

    /**
     * A null view, or any id other than the two buttons, does nothing.
     */
    override fun onClick(v: View?) {
        when (v?.id) {
            R.id.closeIv -> {
                dismiss(false)
            }

            R.id.confirmIv -> {
                // Starts from the stored values, so an adjustment with no item in the adapter
                // keeps its setting. If several items share a mode, the last one in the list wins.
                var brightness = imageState.filterInfo.brightness
                var warmth = imageState.filterInfo.warmth
                var contrast = imageState.filterInfo.contrast
                var saturation = imageState.filterInfo.saturation
                var highlights = imageState.filterInfo.highlights
                var shadows = imageState.filterInfo.shadows
                var sharpen = imageState.filterInfo.sharpen
                var hue = imageState.filterInfo.hue
                // Mode codes of the adjust items; other codes are ignored
                filterAdapter.value.items.forEach { filterInfo ->
                    when (filterInfo.filterMode) {
                        0 -> {
                            brightness = filterInfo.filterValue
                        }

                        6 -> {
                            warmth = filterInfo.filterValue
                        }

                        1 -> {
                            contrast = filterInfo.filterValue
                        }

                        2 -> {
                            saturation = filterInfo.filterValue
                        }

                        4 -> {
                            highlights = filterInfo.filterValue
                        }

                        5 -> {
                            shadows = filterInfo.filterValue
                        }

                        7 -> {
                            sharpen = filterInfo.filterValue
                        }

                        8 -> {
                            hue = filterInfo.filterValue
                        }
                    }
                }

                val filterInfo = FilterInfo(
                    brightness, warmth, contrast, saturation, highlights, shadows, sharpen, hue
                )
                // An unchanged result closes the panel without capturing a frame.
                if (filterInfo == imageState.filterInfo) {
                    dismiss(false)
                    return
                }
                // The rendered frame is handed back on the UI thread.
                binding.glSurfaceView.captureBitmap(RenderBitmapTask(this, filterInfo))
            }
        }
    }
}
