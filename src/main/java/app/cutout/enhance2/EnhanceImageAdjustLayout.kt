/*
 * Bottom-sheet screen for manual image adjustments. It sets up a GL preview with the current
 * filter settings, a list of adjustment items and two sliders. It also starts a preview flow built
 * from LoadAdjustPreviewCoroutine on the IO dispatcher, tied to layoutScope. Pause and resume are
 * forwarded to the surface view. On confirm it merges the adapter items into a FilterInfo: an
 * unchanged result just closes the layout, and a changed one goes to the surface view as a
 * RenderBitmapPostTask.
 */
package app.cutout.enhance2

import app.cutout.FilterAdapter
import android.view.View
import androidx.appcompat.app.AppCompatActivity
import androidx.coordinatorlayout.widget.CoordinatorLayout
import androidx.core.view.updatePadding
import app.layout.BaseCustomLayout
import com.melvovan.common.cutout.data.FilterInfo
import com.melvovan.drararix.module.cutout.R
import com.melvovan.drararix.module.cutout.databinding.CutoutEnhanceImageAdjustBinding
import filter.FilterConfig
import app.cutout.enhance.FilterApplyHandler
import kotlinx.coroutines.flow.flow
import kotlinx.coroutines.flow.flowOn
import kotlinx.coroutines.flow.launchIn
import app.cutout.model.AdjustParam
import app.cutout.support.DrawableLazyProvider
import app.batch.BitmapRequest
import brabeto.SharpenListener

class EnhanceImageAdjustLayout(
    val activity: AppCompatActivity,
    rootView: CoordinatorLayout,
    val viewModel: BitmapRequest,
    topInset: Int,
    val bottomInset: Int,
    sharedProvider: DrawableLazyProvider,
    val listener: FilterApplyHandler
) : BaseCustomLayout<CutoutEnhanceImageAdjustBinding>(
    lifecycle = activity.lifecycle,
    rootView = rootView,
    inflate = CutoutEnhanceImageAdjustBinding::inflate,
    sharedDrawableLazyProvider = sharedProvider
), View.OnClickListener {

    /**
     * Created on first use; init attaches it to the recycler, and onClick reads its items when
     * confirming.
     */
    val filterAdapter: FilterAdapter by lazy { FilterAdapter(activity) }

    init {
        // Local lazy delegate: the FilterConfig is only built when the surface view call below
        // reads it.
        val filterConfig: FilterConfig by lazy { FilterConfig(activity, viewModel.filterInfo) }

        // Only the top padding is replaced, by topInset; the other three sides keep their current
        // values.
        binding.root.setPadding(
            binding.root.paddingLeft,
            topInset,
            binding.root.paddingRight,
            binding.root.paddingBottom
        )

        binding.filterRecycler.adapter = filterAdapter
        binding.glSurfaceView.g(filterConfig, Float.MIN_VALUE)

        val previewFlow = flow(LoadAdjustPreviewCoroutine(this)).flowOn(kotlinx.coroutines.Dispatchers.IO)
        wm.r0_2(
            wm.s_2(previewFlow, AdjustPreviewCollectCoroutine(this)),
            AdjustPreviewResultCoroutine(this)
        ).launchIn(layoutScope)

        // The menu sheet is extended by the bottom inset once the root view has been laid out
        val root = binding.root
        // Both checks must hold to adjust now; a view not yet laid out, or one with a layout
        // request pending, takes the listener path instead.
        if (root.isLaidOut && !root.isLayoutRequested) {
            val layoutParams = binding.cutoutMenuSheetLayout.layoutParams
            // Height grows by bottomInset on top of its current value, so running this twice would
            // add the inset twice.
            layoutParams.height += bottomInset
            binding.cutoutMenuSheetLayout.layoutParams = layoutParams
            binding.cutoutMenuSheetLayout.updatePadding(bottom = bottomInset)
        } else {
            root.addOnLayoutChangeListener(ImageAdjustLayoutChangeListener(this))
        }

        showContent(false)

        binding.setClickListener(this)

        binding.sliderView.setSliderValueChangeListener(AdjustSliderListener(this))
        binding.progressSliderView.setOnProgressValueChangeListener(SharpenListener(this))
    }

    override fun onPaused() {
        binding.glSurfaceView.f()
    }

    override fun onResumed() {
        binding.glSurfaceView.b()
    }

    override fun onClick(v: View?) {
        when (v?.id) {
            R.id.closeIv -> removeView(allowAnim = false)

            R.id.confirmIv -> {
                var brightness = viewModel.filterInfo.brightness
                var warmth = viewModel.filterInfo.warmth
                var contrast = viewModel.filterInfo.contrast
                var saturation = viewModel.filterInfo.saturation
                var highlights = viewModel.filterInfo.highlights
                var shadows = viewModel.filterInfo.shadows
                var sharpen = viewModel.filterInfo.sharpen
                var hue = viewModel.filterInfo.hue

                // Each item must be an AdjustParam or the cast throws. Type codes map as 0
                // brightness, 1 contrast, 2 saturation, 4 highlights, 5 shadows, 6 warmth, 7
                // sharpen, 8 hue; any other code, 3 included, is ignored and that field keeps its
                // current value. With duplicates, the last item of a type wins.
                filterAdapter.items.forEach {
                    it as AdjustParam
                    when (it.type) {
                        0 -> brightness = it.value
                        1 -> contrast = it.value
                        2 -> saturation = it.value
                        4 -> highlights = it.value
                        5 -> shadows = it.value
                        6 -> warmth = it.value
                        7 -> sharpen = it.value
                        8 -> hue = it.value
                    }
                }

                // Argument order differs from the type codes above; warmth comes second here
                // though its code is 6.
                val filterParams = FilterInfo(
                    brightness,
                    warmth,
                    contrast,
                    saturation,
                    highlights,
                    shadows,
                    sharpen,
                    hue
                )

                // Example: if every item still holds the value already in viewModel.filterInfo,
                // the objects compare equal and the layout closes without rendering.
                if (filterParams == viewModel.filterInfo) {
                    removeView(allowAnim = false)
                } else {
                    binding.glSurfaceView.c(RenderBitmapPostTask(this, filterParams))
                }
            }
        }
    }
}
