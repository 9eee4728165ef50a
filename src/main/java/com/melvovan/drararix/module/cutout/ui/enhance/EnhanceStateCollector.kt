/*
 * Reacts to each CutoutResult emitted while an image is enhanced, driving the progress dialog, the
 * enhance view and the activity's error screens. Behaviour splits on whether
 * activity.resultController is set. When it is set, progress display is left to it, and results
 * and errors are routed to it. When it is null, the activity's own progress dialog and enhance
 * view are updated directly. Success marks the activity as modified and, depending on funType,
 * either shows the returned image outright or stores it per enhance mode and switches modes.
 */
package com.melvovan.drararix.module.cutout.ui.enhance

import com.pelnemex.common.logger.Logger
import com.jeremyliao.liveeventbus.LiveEventBus
import com.melvovan.drararix.lib.base.R
import login.QuestionnaireResultEvent
import app.cutout2.FileValidationException
import app.cutout2.ForceLoginException
import app.batch.BitmapRequest
import app.cutout.model.EnhanceMode
import app.providers.ActivityNavigator
import state.CutoutResult
import imageutil.ToastUtils

class EnhanceStateCollector(private val activity: PhotoEnhanceActivity) {
    suspend fun collect(state: CutoutResult) {
        when (state) {
            is CutoutResult.RetouchLoading -> {
                if (activity.resultController == null) {
                    PhotoEnhanceActivity.showProgress(activity)
                }
            }

            is CutoutResult.Progress -> {
                if (activity.resultController == null) {
                    activity.progressDialog?.updateProgress(state.progress)
                }
            }

            is CutoutResult.Success<*> -> {
                if (activity.resultController == null) {
                    PhotoEnhanceActivity.hideProgress(activity)
                }
                // A null payload ends handling here with progress already hidden, leaving
                // isOriginal and isModified unchanged. A payload that is not a BitmapRequest makes
                // the cast throw.
                val request = state.data as BitmapRequest? ?: return
                activity.isOriginal = false
                activity.isModified = true
                // For funType 2, 3, 400 or 16 the request replaces the shown image as a whole. Any
                // other value merges the new bitmaps into the current image info instead.
                when (activity.funType) {
                    2, 3, 400, 16 -> {
                        val viewModel = activity.resultController
                        if (viewModel != null) {
                            viewModel.updateResult(request)
                        } else {
                            activity.getBinding().enhanceView.setImageInfo(
                                request,
                                request.currentDegree,
                                isRestore = true
                            )
                        }
                    }

                    else -> {
                        val currentImage = activity.getBinding().enhanceView.getCurrentImageInfo() ?: return
                        // Only the two bitmaps come from the request and everything else in the
                        // current image info is kept. currentDegree is set to the fixed value 3,
                        // not the request's own degree.
                        val newInfo = currentImage.copy(
                            bitmap = request.bitmap,
                            originalBitmap = request.originalBitmap,
                            currentDegree = 3
                        )
                        val enhanceMode = EnhanceMode.fromValue(newInfo.enhanceType)
                        // Each success under the same mode overwrites the earlier entry, so
                        // enhanceResults holds one result per mode.
                        activity.enhanceResults[enhanceMode] = newInfo
                        // A non-null pendingEnhanceMode takes precedence, so applyEnhanceMode
                        // switches to it rather than to the mode just stored.
                        val destFunction = activity.pendingEnhanceMode ?: enhanceMode
                        activity.applyEnhanceMode(destFunction)
                    }
                }
            }

            is CutoutResult.Error -> {
                val error = state.error
                Logger.d("Enhance image error: ${error.message}")
                val viewModel = activity.resultController
                // With a controller present, its loading flag is cleared instead of hiding the
                // progress dialog, and handleLoginRequired gets true.
                if (viewModel != null) {
                    viewModel.setLoading(false)
                    if (error is ForceLoginException) {
                        activity.handleLoginRequired(true)
                    } else {
                        PhotoEnhanceActivity.showProcessFailed(activity)
                    }
                } else {
                    // On the auto path a login error passes false and leaves the progress dialog
                    // as is. The manual path hides progress first and passes true.
                    if (activity.isAutoProcess) {
                        if (error is FileValidationException) {
                            PhotoEnhanceActivity.hideProgress(activity)
                            ToastUtils.showToastWithBackground(
                                activity.applicationContext,
                                activity.getString(R.string.key_image_invalid)
                            )
                            // The event carries 2 and false and is posted before finishPage closes
                            // this page.
                            LiveEventBus.get(QuestionnaireResultEvent::class.java)
                                .post(QuestionnaireResultEvent(2, false))
                            ActivityNavigator.finishPage(activity)
                        } else if (error is ForceLoginException) {
                            activity.handleLoginRequired(false)
                        } else {
                            PhotoEnhanceActivity.hideProgress(activity)
                            PhotoEnhanceActivity.showLoadFailed(activity)
                        }
                    } else {
                        PhotoEnhanceActivity.hideProgress(activity)
                        if (error is ForceLoginException) {
                            activity.handleLoginRequired(true)
                        } else {
                            PhotoEnhanceActivity.showProcessFailed(activity)
                        }
                    }
                }
            }
        }
    }
}
