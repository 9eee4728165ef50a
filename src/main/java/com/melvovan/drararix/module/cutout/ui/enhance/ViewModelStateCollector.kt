/*
 * Handles CutoutResult states the way EnhanceStateCollector does, but without consulting a result
 * controller: the activity's own progress dialog is shown, updated and hidden on every state. On
 * success it marks the image modified. When funType is 16 it shows the returned request directly.
 * Otherwise it builds a PhotoColorizedLayout from the current image info combined with the
 * request's flips and rotation. Errors hide progress first and then show a toast and close the
 * page, a load-failed screen, or a process-failed screen.
 */
package com.melvovan.drararix.module.cutout.ui.enhance

import com.pelnemex.common.logger.Logger
import com.jeremyliao.liveeventbus.LiveEventBus
import com.melvovan.drararix.lib.base.R
import login.QuestionnaireResultEvent
import app.cutout2.FileValidationException
import app.cutout.enhance.InfoUpdateHandler
import app.batch.BitmapRequest
import app.cutout.enhance2.PhotoColorizedLayout
import app.providers.ActivityNavigator
import state.CutoutResult
import imageutil.ToastUtils
import app.cutout.support.ViewPaintFactory2

class ViewModelStateCollector(private val activity: PhotoEnhanceActivity) {
    suspend fun collect(state: CutoutResult) {
        when (state) {
            is CutoutResult.RetouchLoading -> {
                PhotoEnhanceActivity.showProgress(activity)
            }

            is CutoutResult.Progress -> {
                activity.progressDialog?.updateProgress(state.progress)
            }

            is CutoutResult.Success<*> -> {
                PhotoEnhanceActivity.hideProgress(activity)
                // A null payload stops here with progress already hidden. A payload that is not a
                // BitmapRequest makes the cast throw.
                val request =
                    state.data as BitmapRequest?
                        ?: return
                activity.isOriginal = false
                activity.isModified = true
                if (activity.funType == 16) {
                    activity.getBinding().enhanceView.setImageInfo(
                        request,
                        request.currentDegree,
                        isRestore = true
                    )
                } else {
                    val currentImage = activity.getBinding().enhanceView.getCurrentImageInfo() ?: return
                    // Only the flips and currentDegree come from the request, and processState is
                    // set to 1. The bitmaps of the current image info are kept.
                    val newImageInfo = currentImage.copy(
                        isHorizontalFlip = request.isHorizontalFlip,
                        isVerticalFlip = request.isVerticalFlip,
                        currentDegree = request.currentDegree,
                        processState = 1
                    )
                    // The layout is stored on activity.colorizedLayout. InfoUpdateHandler receives
                    // the same newImageInfo used to build it.
                    activity.colorizedLayout = PhotoColorizedLayout(
                        activity.lifecycle,
                        activity.getBinding().rootView,
                        newImageInfo,
                        activity.contentHeight,
                        ViewPaintFactory2(activity, 3),
                        InfoUpdateHandler(newImageInfo, activity)
                    )
                }
            }

            is CutoutResult.Error -> {
                val error = state.error
                Logger.d("Colorize image error: ${error.message}, funType: ${activity.funType}")
                PhotoEnhanceActivity.hideProgress(activity)
                // No ForceLoginException case exists here, so a login error reaches the
                // load-failed or process-failed screen like any other error.
                if (activity.isAutoProcess) {
                    if (error is FileValidationException) {
                        ToastUtils.showToastWithBackground(
                            activity.applicationContext,
                            activity.getString(R.string.key_image_invalid)
                        )
                        // The event carries 16 rather than the 2 posted by EnhanceStateCollector,
                        // and it is posted before the page finishes.
                        LiveEventBus.get(QuestionnaireResultEvent::class.java)
                            .post(QuestionnaireResultEvent(16, false))
                        ActivityNavigator.finishPage(activity)
                    } else {
                        PhotoEnhanceActivity.showLoadFailed(activity)
                    }
                } else {
                    PhotoEnhanceActivity.showProcessFailed(activity)
                }
            }
        }
    }
}
