/*
 * Handles each UiState from the enhance flow on PhotoEnhanceActivity along two display paths. When
 * enhanceModelView exists, it receives results and failures; otherwise the activity's own loading
 * layout and enhanceView are driven. On success, some modes show the result directly, and the rest
 * copy the new key and bitmap into the current image info, store it in imageInfoMap and re-select
 * an image type. Failures branch on isCutoutEntry, which decides whether an invalid file sends the
 * user home.
 */
package com.melvovan.drararix.module.cutout.ui.enhance

import app.ai.model.EnhanceImageInfo
import app.bitmap3.ToastHelper
import app.cutout4.ImageType
import app.event.ResultEvent
import app.exception.FileValidationException
import app.exception.ForceLoginException
import app.state.UiState
import app.providers.ActivityNavigator
import com.pelnemex.common.logger.Logger
import com.jeremyliao.liveeventbus.LiveEventBus
import com.melvovan.drararix.lib.base.R

fun PhotoEnhanceActivity.ObserveEnhanceStateCoroutine(state: UiState) {
    when (state) {
        is UiState.EmptyStateFlow -> {
            if (enhanceModelView == null) {
                showEmptyState()
            }
        }

        is UiState.Progress<*> -> {
            if (enhanceModelView == null) {
                loadingLayout?.updateProgress(state.progress)
            }
        }

        is UiState.Success -> {
            if (enhanceModelView == null) {
                dismissLoading()
            }
            // A null result returns before isImageReady and isLoading are set, even though the
            // loading UI has already been dismissed.
            val imageInfo = state.data as EnhanceImageInfo? ?: return
            isImageReady = true
            isLoading = false
            // These modes show the result directly; the others merge it into the current image info
            if (mode == 2 || mode == 3 || mode == 400 || mode == 16) {
                val modelView = enhanceModelView
                if (modelView != null) {
                    modelView.applyResult(imageInfo)
                } else {
                    binding.enhanceView.setResult(imageInfo, imageInfo.enhanceImageType, true)
                }
            } else {
                // Without a current image info there is nothing to merge into, so the result is
                // dropped.
                val retryInfo = binding.enhanceView.currentImageInfo ?: return
                val updatedRetry = retryInfo.copy(
                    enhanceImageKey = imageInfo.enhanceImageKey,
                    enhanceImageBitmap = imageInfo.enhanceImageBitmap,
                    enhanceState = 3,
                )
                val imageType = ImageType.fromType(updatedRetry.enhanceType)
                imageInfoMap[imageType] = updatedRetry
                // The type already selected takes precedence; the merged entry's own type is used
                // only when currentImageType is null.
                switchImageType(currentImageType ?: imageType)
            }
        }

        is UiState.Failure -> {
            val error = state.error
            Logger.d("Enhance image error: ${error.message}")
            // With a model view, only that view is updated and the method returns, skipping the
            // isCutoutEntry handling below.
            enhanceModelView?.let { modelView ->
                modelView.setProcessing(false)
                if (error is ForceLoginException) {
                    showLoginPrompt(true)
                } else {
                    showLoadFailure()
                }
                return
            }
            if (isCutoutEntry) {
                when (error) {
                    is FileValidationException -> {
                        dismissLoading()
                        ToastHelper.showToast(applicationContext, getString(R.string.key_image_invalid))
                        // Posts ResultEvent(2, false) on the event bus, then leaves for the home
                        // screen.
                        LiveEventBus.get(ResultEvent::class.java)
                            .post(ResultEvent(2, false))
                        ActivityNavigator.navigateToHome(this)
                    }

                    is ForceLoginException -> {
                        // Unlike the other branches, loading is not dismissed here and the login
                        // prompt is not forced.
                        showLoginPrompt(needForceLogin = false)
                    }

                    else -> {
                        dismissLoading()
                        showSystemError()
                    }
                }
            } else {
                dismissLoading()
                if (error is ForceLoginException) {
                    showLoginPrompt(true)
                } else {
                    showLoadFailure()
                }
            }
        }
    }
}
