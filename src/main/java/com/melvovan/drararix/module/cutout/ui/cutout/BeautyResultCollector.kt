package com.melvovan.drararix.module.cutout.ui.cutout

import androidx.lifecycle.lifecycleScope
import app.bitmap3.ToastHelper
import bitmapcache.BitmapCache
import com.melvovan.drararix.lib.base.R
import com.melvovan.drararix.module.cutout.data.CutoutLayer
import kotlinx.coroutines.Job
import kotlinx.coroutines.launch
import result.CutoutResult

/**
 * Follows the beauty task of the editor's picture layer: the retouched picture replaces the
 * layer's bitmap, keeping its place on the canvas; a failure shows the system error toast.
 */
class BeautyResultCollector(private val activity: CutoutActivity, private val layer: CutoutLayer) {

    private var job: Job? = null

    fun start() {
        job = activity.lifecycleScope.launch {
            activity.menuViewModel.beautyStateFlow.collect { onState(it) }
        }
    }

    private fun onState(state: CutoutResult<*>) {
        when (state) {
            is CutoutResult.Success -> {
                val entry = state.data as? BitmapCache.Entry ?: return
                layer.layerBitmap = entry.bitmap
                layer.retouchImageCachePath = entry.path
                activity.binding.transformView.updateLayer(layer)
                activity.hasUnsavedChanges = true
                activity.isPointConsumed = false
                job?.cancel()
            }

            is CutoutResult.Error -> {
                ToastHelper.showSimpleToast(activity, activity.getString(R.string.key_system_error))
                job?.cancel()
            }

            else -> {}
        }
    }
}
