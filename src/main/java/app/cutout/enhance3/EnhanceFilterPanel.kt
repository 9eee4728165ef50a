/*
 * Shows a bottom panel of LUT filter previews and reports the confirmed one to onSelect.
 * Construction pads the sheet for the insets, attaches one shared adapter to the recycler, and
 * launches a flow in the panel scope whose producer runs on the IO dispatcher, with errors and
 * each result handed to separate suspend helpers. Confirm calls onSelect only when the chosen LUT
 * path differs from imageState.filterAsset, and every exit goes through dismiss(false).
 */
package app.cutout.enhance3

import android.view.View
import androidx.appcompat.app.AppCompatActivity
import androidx.coordinatorlayout.widget.CoordinatorLayout
import app.ai.model.EnhanceImageInfo
import app.cutout.enhance2.PhotoEnhanceResultUpdater
import app.cutout4.ImageFilterData
import app.factory.BaseCustomLayout
import com.melvovan.drararix.module.cutout.R
import com.melvovan.drararix.module.cutout.databinding.CutoutEnhanceFilterBinding
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.flow.catch
import kotlinx.coroutines.flow.flow
import kotlinx.coroutines.flow.flowOn
import kotlinx.coroutines.flow.launchIn
import kotlinx.coroutines.flow.onEach

class EnhanceFilterPanel(
    val activity: AppCompatActivity,
    val imageState: EnhanceImageInfo,
    topInset: Int,
    val bottomInset: Int,
    rootView: CoordinatorLayout,
    dismissAction: () -> Unit,
    val onSelect: PhotoEnhanceResultUpdater,
) : BaseCustomLayout<CutoutEnhanceFilterBinding>(activity.lifecycle, rootView, FilterBindingInflateFunction, dismissAction),
    View.OnClickListener {

    /**
     * Built on first access only, so no processor exists until something asks for it.
     */
    val processorLazy: Lazy<GlFilterProcessor> = lazy { GlFilterProcessor() }

    /**
     * The adapter receives this panel while the constructor is still running, and later code reads
     * items and selection from this same instance.
     */
    val adapterLazy: Lazy<EnhanceFilterAdapter> = lazy { EnhanceFilterAdapter(this) }

    init {
        binding.root.setPadding(
            binding.root.paddingLeft,
            topInset,
            binding.root.paddingRight,
            binding.root.paddingBottom
        )

        binding.filterRecycler.adapter = adapterLazy.value

        // Insets are applied here only when a layout has finished and none is pending; otherwise
        // the layout change listener handles them.
        if (binding.root.isLaidOut && !binding.root.isLayoutRequested) {
            val layoutParams = binding.cutoutMenuSheetLayout.layoutParams
            // Height and bottom padding both grow by bottomInset, e.g. a 200 px sheet with a 48 px
            // inset becomes 248 px tall with 48 px bottom padding.
            layoutParams.height += bottomInset
            binding.cutoutMenuSheetLayout.layoutParams = layoutParams

            binding.cutoutMenuSheetLayout.setPadding(
                binding.cutoutMenuSheetLayout.paddingLeft,
                binding.cutoutMenuSheetLayout.paddingTop,
                binding.cutoutMenuSheetLayout.paddingRight,
                bottomInset
            )

        } else {

            // 监听布局变化，以防BottomSheet布局变化
            binding.root.addOnLayoutChangeListener(EnhanceFilterLayoutChangeListener(this))
        }

        fadeIn(false)

        binding.setClickListener(this)

        binding.compareLayout.setOnTouchListener(EnhanceFilterTouchListener(this))


        //加载LUT滤镜效果图
        flow { LoadPreviewBitmapSuspend(this@EnhanceFilterPanel, this) }
            .flowOn(Dispatchers.IO)
            .catch { LoadPreviewBitmapErrorSuspend(it, this@EnhanceFilterPanel) }
            .onEach { LoadPreviewBitmapResultSuspend(it, this@EnhanceFilterPanel) }
            .launchIn(scope)
    }

    /**
     * Pause and resume are forwarded to glSurfaceView so it follows the panel lifecycle.
     */
    override fun onPaused() = binding.glSurfaceView.onPause()

    override fun onResumed() = binding.glSurfaceView.onResume()

    override fun onClick(view: View?) {
        when (view?.id) {
            R.id.cancelTv -> dismiss(false)
            R.id.confirmTv -> {
                // A null selection leaves the panel open, and picking the LUT already applied
                // closes it without a callback.
                val selectFilter: ImageFilterData? = adapterLazy.value.getItem()
                if (selectFilter != null) {
                    if (imageState.filterAsset == selectFilter.filterLutAssetPath) {
                        dismiss(false)
                    } else {
                        onSelect(selectFilter)
                        dismiss(false)
                    }
                }
            }

            else -> {}
        }
    }

}
