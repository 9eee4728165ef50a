package com.melvovan.drararix.module.cutout.ui.cutout

import androidx.lifecycle.lifecycleScope
import app.cutout.callbacks.TemplateStateApplier
import app.state.UiState
import kotlinx.coroutines.launch

/**
 * Follows the loading of the editor's template: its size goes to the canvas, then its layers onto
 * it; a failure leaves the editor.
 */
class TemplateResultCollector(private val activity: CutoutActivity) {

    fun start() {
        activity.lifecycleScope.launch {
            activity.cutoutViewModel.cutoutResultFlow.collect { onState(it) }
        }
    }

    private fun onState(state: UiState<Any>) {
        val applier = TemplateStateApplier(activity)
        when (state) {
            is UiState.Loading -> applier.applySize(state)
            is UiState.Success -> applier.applyLayers(state)
            is UiState.Failure -> applier.fail(state)
            else -> {}
        }
    }
}
