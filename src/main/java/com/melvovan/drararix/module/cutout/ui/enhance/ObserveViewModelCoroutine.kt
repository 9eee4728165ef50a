/*
 * Renders each UiState emitted for the enhance image onto PhotoEnhanceActivity. An empty state
 * shows loading, progress updates the loading layout, success installs the image, and failure
 * picks an error path. In mode 16 a successful result replaces the enhance view's image. In other
 * modes its colorized fields are merged into the current image info and shown in a new
 * PhotoColorizedLayout. Failures during the original load are handled apart from colorize
 * failures.
 */
package com.melvovan.drararix.module.cutout.ui.enhance

import app.cutout.enhance2.ClearEnhanceTaskAction
import app.cutout.enhance2.PhotoEnhanceInfoHandler
import app.cutout.enhance3.PhotoColorizedLayout
import app.event.ResultEvent
import app.exception.FileValidationException
import app.providers.ActivityNavigator
import com.jeremyliao.liveeventbus.LiveEventBus
import com.melvovan.drararix.lib.base.R
import app.ai.model.ImageInfo
import app.state.UiState

class ObserveViewModelCoroutine(
    private val activity: PhotoEnhanceActivity
) : suspend (UiState<ImageInfo?>) -> Unit {
    override suspend fun invoke(state: UiState<ImageInfo?>) {
        if (state is UiState.EmptyStateFlow) {
            activity.showLoading()
        } else if (state is UiState.Progress) {
            activity.loadingLayout?.updateProgress(state.progress)
        } else if (state is UiState.Success) {
            activity.hideLoading()
            val imageInfo: ImageInfo?
            val result: Any? = state.data
            // A null payload only hides loading and returns, leaving isLoadingImage and
            // hasLoadedImage untouched.
            if (result == null) {
                imageInfo = null
            } else {
                imageInfo = result as ImageInfo
            }
            if (imageInfo == null) {
                return
            }
            // The loading flags change only after a non-null image has arrived.
            activity.isLoadingImage = false
            activity.hasLoadedImage = true
            if (activity.mode == 16) {
                activity.binding.enhanceView.setImageInfo(
                    imageInfo = imageInfo,
                    type = imageInfo.enhanceImageType,
                    setCurrent = true
                )
            } else {
                val oldInfo = activity.binding.enhanceView.currentImageInfo
                // copy keeps every other field of the current info, takes the three colorize
                // fields from the result and forces sharpenState to 1. With no current info the
                // state is dropped and no layout is built.
                val newInfo = oldInfo?.copy(
                    colorizedImageKey = imageInfo.colorizedImageKey,
                    colorizedBitmap = imageInfo.colorizedBitmap,
                    enhanceImageType = imageInfo.enhanceImageType,
                    sharpenState = 1
                ) ?: return
                activity.colorizedLayout = PhotoColorizedLayout(
                    lifecycle = activity.lifecycle,
                    binding = activity.binding.rootView,
                    imageInfo = newInfo,
                    index = activity.index,
                    actionHandler = ClearEnhanceTaskAction(activity),
                    infoHandler = PhotoEnhanceInfoHandler(newInfo, activity)
                )
            }
        } else if (state is UiState.Failure) {
            val error = state.error
            com.pelnemex.common.logger.Logger.d("Colorize image error: ${error.message}, funType: ${activity.mode}")

            activity.hideLoading()
            // isOriginalLoad separates failures of the first image load from later colorize
            // failures, which go to handleColorizeFailure().
            if (activity.isOriginalLoad) {
                // A FileValidationException ends the screen: a toast, a ResultEvent(16, false)
                // posted on LiveEventBus, then an animated finish. Any other error falls back to
                // handleLoadFailure().
                if (error is FileValidationException) {
                    app.bitmap3.ToastHelper.showSimpleToast(
                        activity.applicationContext,
                        activity.getString(R.string.key_image_invalid)
                    )
                    LiveEventBus.get(ResultEvent::class.java)
                        .post(ResultEvent(16, false))
                    ActivityNavigator.finishWithAnimation(activity)
                    return
                }
                activity.handleLoadFailure()
            } else {
                activity.handleColorizeFailure()
            }
        }
    }

}
