/*
 * Shows a filter picker sheet. The list from `ColorFilter.getFilters` is loaded on the IO
 * dispatcher inside `layoutScope`, handed to a `LutGroupAdapter`, and then `imageInfo.filter` is
 * preselected. The sheet's `GLSurfaceView` is paused and resumed together with the layout.
 * Confirming passes the selected `FilterItem` to `onFilterSelected` only when its filter differs
 * from the one already on `imageInfo`, and the sheet is then removed.
 */
package app.cutout.enhance2

import android.view.View
import androidx.appcompat.app.AppCompatActivity
import androidx.coordinatorlayout.widget.CoordinatorLayout
import androidx.core.view.doOnLayout
import androidx.core.view.updatePadding
import adapter2.LutGroupAdapter
import app.batch.BitmapRequest
import app.cutout.enhance.EnhanceFilterUpdater
import app.cutout.model.FilterItem
import app.cutout.support.MultiActionSupplier
import app.layout.BaseCustomLayout
import com.melvovan.drararix.module.cutout.R
import com.melvovan.drararix.module.cutout.databinding.CutoutEnhanceFilterBinding
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.flow.flow
import kotlinx.coroutines.flow.flowOn
import kotlinx.coroutines.flow.launchIn
import kotlinx.coroutines.flow.onCompletion
import kotlinx.coroutines.flow.onEach
import media.convert.ColorFilter
import ui.callbacks.ThunkSupplier
import uc.PaintFactory

class EnhanceFilterLayout(
    val activity: AppCompatActivity,
    val imageInfo: BitmapRequest,
    topPadding: Int,
    val menuHeight: Int,
    customView: CoordinatorLayout,
    actionSelectedListener: MultiActionSupplier,
    val onFilterSelected: EnhanceFilterUpdater,
) : BaseCustomLayout<CutoutEnhanceFilterBinding>(
    activity.lifecycle,
    customView,
    EnhanceFilterInflater,
    actionSelectedListener,
), View.OnClickListener {

    val lazyLookup = lazy(PaintFactory(1))
    /**
     * Every use casts this value to `LutGroupAdapter`, so the supplier must produce that type or
     * the cast throws.
     */
    val filterAdapter = lazy(ThunkSupplier(this, 3))

    init {
        binding.root.updatePadding(top = topPadding)
        binding.filterRecycler.adapter = filterAdapter.value as LutGroupAdapter
        // `doOnLayout` runs the block right away if the root is already laid out, and otherwise
        // once after the next layout. This way `menuHeight` is added a single time.
        binding.root.doOnLayout {
            val layoutParams = binding.cutoutMenuSheetLayout.layoutParams
            layoutParams.height += menuHeight
            binding.cutoutMenuSheetLayout.layoutParams = layoutParams
            binding.cutoutMenuSheetLayout.updatePadding(bottom = menuHeight)
        }

        showContent(false)
        binding.clickListener = this
        binding.compareLayout.setOnTouchListener(FilterTouchListener(this))

        // `getFilters` runs off the main thread. `onEach` and `onCompletion` run in
        // `layoutScope`'s context, where the adapter is updated.
        flow {
            emit(ColorFilter.getFilters(activity))
        }
            .flowOn(Dispatchers.IO)
            .onEach {
                (filterAdapter.value as LutGroupAdapter).setData(it)
            }
            .onCompletion {
                (filterAdapter.value as LutGroupAdapter).selectFilter(imageInfo.filter)
            }
            .launchIn(layoutScope)
    }

    /**
     * `GLSurfaceView` needs `onResume` and `onPause` forwarded from the host lifecycle to resume
     * and pause its rendering.
     */
    override fun onResume() {
        binding.glSurfaceView.onResume()
    }

    override fun onPause() {
        binding.glSurfaceView.onPause()
    }

    override fun onClick(view: View?) {
        when (view?.id) {
            R.id.cancelTv -> {
                removeView(false)
            }

            R.id.confirmTv -> {
                val adapter = filterAdapter.value as LutGroupAdapter
                val filterItem = adapter.items
                    .getOrNull(adapter.selectedPosition) as FilterItem?
                filterItem?.also { item ->
                    if (imageInfo.filter == item.filter) {
                        removeView(false)
                        return
                    }

                    onFilterSelected(item)
                    removeView(false)
                }
            }
        }
    }
}
