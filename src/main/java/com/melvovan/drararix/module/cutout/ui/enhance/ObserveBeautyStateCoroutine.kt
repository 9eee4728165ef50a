/*
 * Reacts to each UiState from the beauty flow on PhotoEnhanceActivity. An empty state switches to
 * edit mode 1, and success clears loading and applies the cached result to the beauty layout.
 * Failure dismisses the overlay and reports the error by toast or dialog.
 */
package com.melvovan.drararix.module.cutout.ui.enhance

import app.bitmap2.CacheInfo
import app.norlanex.SingleButtonDialog
import app.bitmap3.ToastHelper
import app.state.UiState
import com.pelnemex.common.logger.Logger
import com.melvovan.drararix.lib.base.R
import ellerex.ElleRexException

fun PhotoEnhanceActivity.ObserveBeautyStateCoroutine(state: UiState) {
    when (state) {
        is UiState.EmptyStateFlow -> setEditMode(1)
        is UiState.Success -> {
            isLoading = false
            exportLoadingOverlay?.dismiss()
            // A null result returns here after loading has already been cleared; non-null data of
            // another type would throw ClassCastException.
            val cacheInfo = state.data as CacheInfo? ?: return
            beautyLayout?.applyCacheInfo(cacheInfo)
        }

        is UiState.Failure -> {
            val error = state.error
            Logger.d("Beauty image error: ${error.message}")
            exportLoadingOverlay?.dismiss()
            // The status codes below apply only to ElleRexException. Any other error gets the
            // generic system-error toast.
            if (error !is ElleRexException) {
                // This toast and its flag value 28 are the same as the fallback case for an
                // unrecognised status below.
                ToastHelper.showToastWithFlags(this, getString(R.string.key_system_error), 28)
                return
            }

            when (error.status) {
                -14 -> ToastHelper.showToastWithFlags(this, getString(R.string.key_no_face_detect), 12)
                15030 -> SingleButtonDialog.Builder().apply {
                    this.activity = this@ObserveBeautyStateCoroutine
                    message = getString(R.string.key_beauty_limit_tips)
                    confirmText = getString(R.string.key_known)
                }.build()

                else -> ToastHelper.showToastWithFlags(this, getString(R.string.key_system_error), 28)
            }
        }
    }
}
