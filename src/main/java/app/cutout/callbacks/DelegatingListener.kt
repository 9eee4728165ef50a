/*
 * Handles two listener events chosen by caseId. For case 0 it builds a flow that fetches the
 * chosen watermark material on the IO dispatcher. It passes that flow through wm's functions with
 * start, failure, result and complete objects bound to the ClearMaterialViewModel, then launches
 * it in that view model's scope. For other ids it replaces the sizes shown by the fragment's size
 * adapter and selects the activity's current cut size when the new list contains it.
 */
package app.cutout.callbacks

import androidx.lifecycle.viewModelScope
import app.cutout.model.WatermarkMaterial
import com.melvovan.drararix.module.cutout.data.CutSize
import com.melvovan.drararix.module.cutout.ui.cutout.ClearMaterialActivity
import app.cutout.ui.CalneMexFragment
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.flow.flow
import kotlinx.coroutines.flow.flowOn
import kotlinx.coroutines.flow.launchIn
import material.FetchMaterialBlock
import material.MaterialRepository

/**
 * caseId 0 expects a ClearMaterialActivity and a WatermarkMaterial. Any other value expects a
 * CalneMexFragment and a list of CutSize. Other types throw ClassCastException.
 */
internal class DelegatingListener(
    private val target: Any,
    private val caseId: Int
) : Function1<Any?, Unit> {

    override fun invoke(p1: Any?) {
        when (caseId) {
            0 -> {
                val activity = target as ClearMaterialActivity
                val material = p1 as WatermarkMaterial
                val viewModel = activity.viewModel.value as ClearMaterialViewModel
                val materialId = material.id
                MaterialRepository.getInstance()
                val materialFlow = flow(FetchMaterialBlock(materialId, null))
                    .flowOn(Dispatchers.IO)
                    .flowOn(Dispatchers.IO)
                val startedFlow = wm.s_2(materialFlow, ClearMaterialLoadStart(viewModel, null))
                val checkedFlow = wm.r_2(startedFlow, ClearMaterialLoadFailure(viewModel, null))
                val resultFlow = wm.r0_2(checkedFlow, ClearMaterialLoadResult(viewModel, materialId, null))
                // launchIn returns at once, and the collection belongs to viewModelScope, so it is
                // cancelled when that view model is cleared.
                wm.q_2(resultFlow, ClearMaterialLoadComplete(viewModel, null)).launchIn(viewModel.viewModelScope)
            }
            else -> {
                val fragment = target as CalneMexFragment
                val sizes = p1 as List<CutSize?>
                // A detached or not-added fragment has no live views to update, so the new sizes
                // are dropped.
                if (fragment.isDetached || !fragment.isAdded) return
                val activity = fragment.activity as? ShadowParamsProvider
                // indexOf compares with equals: sizes [A, B, C] with current size B gives 1. A
                // size that is not in the list gives -1 and leaves the old selection in place. If
                // the activity is not a ShadowParamsProvider, the search is for null.
                val defaultSizePosition = sizes.indexOf(activity?.getCurrentCutSize())
                val adapter = fragment.sizeAdapter
                val list = adapter.cutSizes
                if (defaultSizePosition != -1) {
                    adapter.selectedPosition = defaultSizePosition
                }
                // The adapter's own list is cleared and refilled through this reference, and
                // notifyDataSetChanged then rebinds every row.
                list.clear()
                list.addAll(sizes)
                adapter.notifyDataSetChanged()
            }
        }
    }
}
