/*
 * Shows an adjustment screen whose preview is drawn in a surface view. The image is loaded on the
 * IO dispatcher through loadImage and handed to FilterBitmapLoaded, and the surface view pauses
 * and resumes with the layout's own onPaused and onResumed. Two sliders share the panel, a centred
 * one and a progress one, and setProgressValue switches to the progress one. On confirm, the
 * adapter's adjust items are folded over filterInfo into a new FilterInfo; if nothing changed the
 * screen closes, otherwise the new values go to the surface view's event queue.
 */
package cutout.layout

import android.graphics.Bitmap
import android.view.View
import androidx.coordinatorlayout.widget.CoordinatorLayout
import androidx.fragment.app.a_2
import app.cutout.FilterAdapter
import app.cutout.callbacks.ActionRunner
import app.cutout.callbacks.FilterApplyCallback
import app.cutout.model.AdjustParam
import app.callbacks2.ValueDelegateInvoker
import app.file.ScreenUtils
import app.filter.config.FilterConfig
import app.layout.BaseCustomLayout
import app.providers.setVisibleOnMainThread
import com.melvovan.common.cutout.data.FilterInfo
import com.melvovan.drararix.module.cutout.R
import com.melvovan.drararix.module.cutout.databinding.CutoutImageFilterBinding
import com.melvovan.drararix.module.cutout.ui.cutout.CutoutActivity
import home.DialogOrToastAction
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.flow.flow
import kotlinx.coroutines.flow.flowOn
import kotlinx.coroutines.flow.launchIn
import kotlinx.coroutines.flow.onCompletion
import kotlinx.coroutines.flow.onEach

class CutoutImageFilterLayout(
    val activity: CutoutActivity,
    imagePath: String,
    val useCustomFilter: Boolean,
    val topInset: Int,
    rootView: CoordinatorLayout,
    val filterInfo: FilterInfo,
    parent: ActionRunner,
    val onApply: FilterApplyCallback
) : BaseCustomLayout<CutoutImageFilterBinding>(
    activity.lifecycle,
    rootView,
    ImageFilterBindingInflater,
    parent
),
    View.OnClickListener {

    /**
     * SliderValueHandler sets these the first time a zero-valued beauty white or derma item is
     * shown, so the start animation plays once per item.
     */
    var beautyWhiteShown = false
    var beautyDermaShown = false

    override fun onResumed() {
        binding.glSurfaceView.onResume()
    }

    override fun onPaused() {
        binding.glSurfaceView.onPause()
    }

    /**
     * Scales a fraction to whole percent and truncates toward zero, e.g. 0.5 becomes 50 and 0.999
     * becomes 99.
     */
    fun setProgressValue(progress: Float) {
        binding.sliderView.setVisibleOnMainThread(false)
        binding.progressSliderView.setVisibleOnMainThread(true)
        binding.progressSliderView.setProgress((progress * 100).toInt())
    }

    val adapter: FilterAdapter by lazy(DialogOrToastAction(this, 1))

    init {
        // A local lazy delegate, so the FilterConfig is first built when setRenderer reads it
        // below.
        val renderer: FilterConfig by lazy(ValueDelegateInvoker(this, 3))
        val barHeight = ScreenUtils.getStatusBarHeight(activity)
        binding.root.apply {
            setPadding(paddingLeft, barHeight, paddingRight, paddingBottom)
        }

        val imageFlow = flow<Bitmap> {
            loadImage(imagePath, this@CutoutImageFilterLayout)
        }.flowOn(Dispatchers.IO)
        imageFlow.onCompletion(ImageLoadFallback(this))
            .onEach(FilterBitmapLoaded(this))
            .launchIn(scope)

        binding.filterRecycler.adapter = adapter
        binding.glSurfaceView.setRenderer(renderer, Float.MIN_VALUE)

        val root = binding.root
        // Applies the same sheet growth as SheetLayoutChangeListener at once when layout is
        // already done, so no listener is needed.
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
            root.addOnLayoutChangeListener(SheetLayoutChangeListener(this))
        }
        showContent(false)

        binding.clickListener = this
        val sliderChangeListener = FilterSliderListener()
        // The owner is set before the listener is registered, so it is in place before any slider
        // change arrives.
        sliderChangeListener.owner = this
        binding.sliderView.setSliderValueChangeListener(sliderChangeListener)
        binding.progressSliderView.setOnProgressValueChangeListener(SharpenSeekListener(this))
    }


    override fun onClick(view: View?) {
        when (view?.id) {
            R.id.closeIv -> removeView(false)

            R.id.confirmIv -> {
                // Values start from filterInfo, so any field with no matching adjust item keeps
                // its current value.
                var brightness = filterInfo.brightness
                var warmth = filterInfo.warmth
                var contrast = filterInfo.contrast
                var saturation = filterInfo.saturation
                var highlights = filterInfo.highlights
                var shadows = filterInfo.shadows
                var sharpen = filterInfo.sharpen
                var hue = filterInfo.hue
                var beautyWhite = filterInfo.beautyWhite
                var beautyDerma = filterInfo.beautyDerma

                // Each adjust item's type id selects the filter value it overrides.
                for (param in adapter.items) {
                    // Every item must be an AdjustParam or the cast throws. Type 3 and any
                    // unlisted type change nothing, and when two items share a type the later one
                    // wins.
                    val item = param as AdjustParam
                    val value = item.value
                    when (item.type) {
                        0 -> brightness = value
                        1 -> contrast = value
                        2 -> saturation = value
                        4 -> highlights = value
                        5 -> shadows = value
                        6 -> warmth = value
                        7 -> sharpen = value
                        8 -> hue = value
                        9 -> beautyWhite = value
                        10 -> beautyDerma = value
                    }
                }

                // The argument order here (brightness, warmth, contrast, ...) differs from the
                // type id order above, so keep it matched to FilterInfo's constructor. Example:
                // one type 0 item of 0.7 over a brightness of 0.5 gives a FilterInfo that differs
                // only in brightness.
                val info = FilterInfo(
                    brightness,
                    warmth,
                    contrast,
                    saturation,
                    highlights,
                    shadows,
                    sharpen,
                    hue,
                    beautyWhite,
                    beautyDerma
                )
                // Uses FilterInfo's equals; when nothing changed, the screen closes without
                // queueing work.
                if (info == filterInfo) {
                    removeView(false)
                    return
                }

                // Unlike the unchanged case, this branch does not call removeView itself.
                binding.glSurfaceView.queueEvent(a_2(2, this, info))
            }
        }
    }
}
