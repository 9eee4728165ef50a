package com.melvovan.drararix.module.cutout.ui.cutout

import androidx.lifecycle.lifecycleScope
import app.ai.model.EnhanceImageInfo
import app.batch.BitmapRequest
import app.bitmap3.ToastHelper
import app.cutout.callbacks.ActiveDialogReset
import app.cutout.callbacks.CutoutInfoListener
import app.cutout.callbacks.NoOpResultCallback
import app.cutout.enhance3.PhotoEnhanceLayout
import com.melvovan.drararix.lib.base.R
import kotlinx.coroutines.Job
import kotlinx.coroutines.launch
import result.CutoutResult

/**
 * Follows the enhance task of the editor's picture layer: its result, over the layer's picture,
 * opens the enhance panel over the editor, whose confirm gives the layer the enhanced picture; a
 * failure shows the processing error toast.
 */
class EnhanceResultCollector(private val activity: CutoutActivity) {

    private var job: Job? = null

    fun start() {
        job = activity.lifecycleScope.launch {
            activity.menuViewModel.enhanceStateFlow.collect { onState(it) }
        }
    }

    private fun onState(state: CutoutResult<*>) {
        when (state) {
            is CutoutResult.Success -> {
                val request = state.data as? BitmapRequest ?: return
                val item = EnhanceImageInfo(
                    originalImageKey = request.bitmapPath,
                    originalImageBitmap = request.bitmap,
                    enhanceImageKey = request.resultPath,
                    enhanceImageBitmap = request.resultBitmap
                )
                activity.activeDialog = PhotoEnhanceLayout(
                    activity,
                    activity.binding.rootView,
                    item,
                    0,
                    activity.getDefaultPadding(),
                    ActiveDialogReset(activity),
                    CutoutInfoListener(activity),
                    NoOpResultCallback()
                )
                job?.cancel()
            }

            is CutoutResult.Error -> {
                ToastHelper.showSimpleToast(activity, activity.getString(R.string.key_process_error))
                job?.cancel()
            }

            else -> {}
        }
    }
}
